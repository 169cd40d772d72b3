package com.zalronix.anquan.listener;

/**
 * A sub-question of a case page was chosen: the page (index), the item number of the
 * sub-question (small), its place among the case's sub-questions (sSmall) and its page inside the
 * case's pager as text (subIndex).
 */
public interface SubContentSelectListener {
    void onSubContentSelected(int index, int small, int sSmall, String subIndex);
}
