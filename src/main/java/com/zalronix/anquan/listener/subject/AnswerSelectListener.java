package com.zalronix.anquan.listener.subject;

/**
 * A question view's answer changed: the view's position, the answer (option letters, or the
 * written text), and "0" when the pager must stay on the page, anything else to go on.
 */
public interface AnswerSelectListener {
    void onAnswerSelected(int adapterPosition, String answer, String bigIndex);
}
