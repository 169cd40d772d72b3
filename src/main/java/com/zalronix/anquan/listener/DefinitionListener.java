package com.zalronix.anquan.listener;

/**
 * The player reports the lesson chosen from its own list (the "选集" button): the chosen entry's
 * position, which the screens use as an index into their lesson list.
 */
public interface DefinitionListener {

    void onSelected(int position);
}
