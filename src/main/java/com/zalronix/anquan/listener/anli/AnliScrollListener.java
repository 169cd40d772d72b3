package com.zalronix.anquan.listener.anli;

/**
 * Stored by SubjectAnliView.setAnliScrollListener; the view never calls it.
 */
public interface AnliScrollListener {
}
