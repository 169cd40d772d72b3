package com.zalronix.anquan.listener.anli;

/**
 * Stored by SubjectAnliView.setmOnAnliScrollToNextPageListener; the view never calls it.
 */
public interface AnliScrollListener {
}
