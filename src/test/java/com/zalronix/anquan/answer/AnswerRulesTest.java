/*
 * Checks the edge rules that answering relies on, against the same logged-in server and shared
 * ExamDataCache as the job tests. It covers an empty multiple-choice submit, a timed paper running
 * out, a cached paper of another id, and how case sub-questions are answered and shared. Each test
 * builds its intent with paper, which varies the paper id, key_mode and the minutes given in
 * key_tixing.
 */
package com.zalronix.anquan.answer;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYSubjectReportActivity;
import com.zalronix.anquan.customview.subject.SubjectAnliView;
import com.zalronix.anquan.data.ExamDataCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths answering rests on. */
@RunWith(RobolectricTestRunner.class)
public class AnswerRulesTest extends AnswerTestBase {

    private Intent paper(int paperId, int mode, String minutes) {
        return new Intent(context, ZYDatiActivity.class).putExtra("key_paper_id", paperId).putExtra("key_paper_name", "试卷")
                .putExtra("key_paper_type", 3).putExtra("key_mode", mode).putExtra("key_kaoshi_moshi", 3)
                .putExtra("key_tixing", minutes).putExtra("key_redo", 1);
    }

    @Test
    public void anEmptyMultipleChoiceIsNotTakenAsAnAnswer() throws Exception {
        // Mode 1 with page index 2, the multiple-choice 203, which has its own submit button.
        ZYDatiActivity dati = startDati(paper(504, 1, "150"));
        pager(dati).setCurrentItem(2);
        click(page(dati).findViewById(R.id.subject_type_submit));
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        // The empty submit shows a toast and leaves all three questions counted as undone.
        assertEquals(3, ExamDataCache.getInstance().getUndoneCount());
        choose(dati, "C");
        choose(dati, "A");
        choose(dati, "B");
        click(page(dati).findViewById(R.id.subject_type_submit));
        assertEquals("回答正确", text(page(dati), R.id.subject_type_result));
        // Picked in the order C, A, B, the answer is stored in letter order as "ABC".
        assertEquals("ABC", ExamDataCache.getInstance().getQuestionList(false).get(2).getLastAnswer());
    }

    @Test
    public void whenTimeRunsOutNothingAnsweredIsHandedInAsZero() throws Exception {
        ZYDatiActivity dati = startDati(paper(504, 2, "1"));
        // One minute allowed; idling 61 seconds lets it run out, and the screen hands in by itself
        // and starts the report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Intent toReport = shadowOf(dati).getNextStartedActivity();
        assertTrue(dati.isFinishing());
        ZYSubjectReportActivity report = start(ZYSubjectReportActivity.class, toReport);
        await(300, () -> text(report, R.id.tvTime).length() > 0);
        assertEquals("0.0", text(report, R.id.dati_report_defentwo));
        click(report.findViewById(R.id.report_error_subject_jiexi));
        // Nothing was answered, so the score is zero and there are no wrong questions to review.
        assertEquals("当前无错题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherCachedPaperIsNotReused() throws Exception {
        startDati(paper(505, 2, "150"));
        // 505 is left in the cache first; opening 504 must load 504 and start again at its first
        // question.
        ZYDatiActivity dati = startDati(paper(504, 2, "150"));
        assertEquals(504, ExamDataCache.getInstance().getPaperBean().getPaperId());
        assertEquals("1/3", text(dati, R.id.dati_progress_textview));
    }

    @Test
    public void aCaseSubQuestionAnswerGoesIntoTheHandIn() throws Exception {
        ZYDatiActivity dati = startDati(paper(501, 2, "150"));
        // Index 4 is case question 105, shown as a SubjectAnliView with its own pager of
        // sub-questions.
        pager(dati).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        SubjectAnliView anli = (SubjectAnliView) page(dati);
        ViewPager subs = anli.findViewById(R.id.anli_layout_viewpager);
        assertEquals(3, subs.getAdapter().getCount());
        subs.findViewWithTag("SubjectPagerAdapter0").findViewById(R.id.subject_type_options).findViewWithTag("A").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Answering a sub-question moves the inner pager on to the next one.
        assertEquals(1, subs.getCurrentItem());
        // The hand-in answers record the sub-question by its own id, 1051, alongside the chosen
        // letter.
        assertTrue(ExamDataCache.getInstance().getAnswers().toString().contains("\"smallSbjId\":\"1051\",\"UserAnswer\":\"A\""));
    }

    @Test
    public void theCaseSubQuestionOnScreenIsTheOneShared() throws Exception {
        ZYDatiActivity dati = startDati(paper(501, 2, "150"));
        pager(dati).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) page(dati).findViewById(R.id.anli_layout_viewpager)).setCurrentItem(2);
        click(dati.findViewById(R.id.dati_share_view));
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        Intent sent = shadowOf(dati).getNextStartedActivity();
        // The shared text names the sub-question on screen, not the case question that holds it.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("?Sid=1053&"));
    }
}
