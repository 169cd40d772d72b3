package com.zalronix.anquan.common.adapter.listener;

/**
 * Told which row of a list was tapped: its item and position.
 */
public interface OnItemClickListener {

    void onItemClick(Object item, int position);
}
