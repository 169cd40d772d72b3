/*
 * Drives ZYDatiActivity through whole answering jobs under Robolectric, against the server that
 * AnswerTestBase logs in to before each test. The intent builders copy the extras each caller
 * passes. The helpers then walk the screen chain by hand, because Robolectric only records the
 * activities a screen starts. The answer screen starts its sheet for a result, so the test starts
 * that sheet itself and feeds the sheet's result code back with receiveResult. The answer screen
 * then starts the report, which the test also starts itself. State carries between screens and
 * tests through the ExamDataCache singleton, which holds the cached paper and the undone count.
 */
package com.zalronix.anquan.answer;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYDatikaActivity;
import com.zalronix.anquan.activity.ZYHistoricalTestActivity;
import com.zalronix.anquan.activity.ZYSubjectReportActivity;
import com.zalronix.anquan.activity.ZYTestDaTiKaActivity;
import com.zalronix.anquan.data.ExamDataCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Answering a paper, one test per job, through the screens as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class AnswerJobsTest extends AnswerTestBase {

    /** As QuestionsItemFragment.openPaper opens a chapter's practice paper (611: 101 single, 102 multiple, 103 judge). */
    private Intent chapterPractice() {
        // Paper 611 has three questions, so the progress label of a fresh start reads "1/3".
        return new Intent(context, ZYDatiActivity.class).putExtra("key_paper_id", 611).putExtra("key_paper_name", "第一章")
                .putExtra("key_paper_type", 2).putExtra("key_mode", 2).putExtra("key_lanmuid", 11)
                .putExtra("key_kaoshi_moshi", 2).putExtra("key_redo", 0).putExtra("key_subject_id", 1);
    }

    /**
     * As ZYPaperDetailActivity.startExam opens a past paper: 504 of subject 2 (201 single A, 202 judge A,
     * 203 multiple ABC) or 501 of subject 1 (101 single A, 102 multiple ABC, 103 judge A, 104 single A, case 105).
     */
    private Intent exam(int paperId, int subjectId) {
        // key_manfen "5" is what the report later shows as "总分:5分". In the exam test, the
        // countdown from key_tixing "150" reads 02:29:00 after about a minute of idling.
        return new Intent(context, ZYDatiActivity.class).putExtra("key_paper_id", paperId).putExtra("key_paper_name", "2023年真题")
                .putExtra("key_subject_id", subjectId).putExtra("key_paper_type", 3).putExtra("key_mode", 2)
                .putExtra("key_kaoshi_moshi", 3).putExtra("key_tixing", "150").putExtra("key_manfen", "5").putExtra("key_redo", 1);
    }

    /** BACK, then 保存退出 in the dialog that asks. */
    private static void saveAndLeave(ZYDatiActivity dati) {
        // BACK does not close the screen; it raises the confirm dialog, which needs the idle below
        // before it can be found.
        dati.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // confirm_cancel is the button labelled 保存退出.
        click(confirmDialog(dati).findViewById(R.id.confirm_cancel));
        // Waits for the save to finish and the screen to start finishing, so the next paper starts
        // with this one stored.
        await(300, dati::isFinishing);
    }

    /** Taps the one record of a tab of 历史试卷; returns what it starts. */
    private static Intent tapRecord(ZYHistoricalTestActivity history, int tab) {
        ((ViewPager) history.findViewById(R.id.test_history_viewpager)).setCurrentItem(tab);
        // Assumes the fragment manager lists the pages in tab order, so index tab is the page just
        // made current.
        RecyclerView list = history.getSupportFragmentManager().getFragments().get(tab).getView()
                .findViewById(R.id.test_history_list_recyclerview);
        row(list, 0).performClick();
        // Checked after the tap, so each tab holds exactly the single record the job left.
        assertEquals(1, list.getAdapter().getItemCount());
        // Robolectric does not launch the target; the caller starts it from this intent.
        return shadowOf(history).getNextStartedActivity();
    }

    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // Waits until from has started type, then starts that activity from the recorded intent
        // and returns it.
        return start(type, awaitStarted(from, type));
    }

    /** The first cell of each group of an answer sheet; the top one is checked to be wholly on the screen. */
    private static View[] cells(ZYDatikaActivity sheet) {
        // Lets the sheet bind and lay out its nested lists before children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView groups = sheet.findViewById(R.id.datika_recyclerview);
        View[] cells = new View[groups.getChildCount()];
        for (int i = 0; i < cells.length; i++) {
            // Each group row holds its own inner list; its first child is that group's first
            // question cell.
            cells[i] = ((RecyclerView) groups.getChildAt(i).findViewById(R.id.item_datika_recyclerview)).getChildAt(0);
        }
        View number = cells[0].findViewById(R.id.item_datika_subject_subjectid);
        Rect shown = new Rect();
        // Only the width is compared: the number is counted fully shown when its visible rect is
        // as wide as the view and not zero wide.
        assertTrue(number.getGlobalVisibleRect(shown) && shown.width() == number.getWidth() && shown.width() > 0);
        return cells;
    }

    /** Opens the answer sheet from the screen's button and hands in there, confirming when questions are left. */
    private ZYSubjectReportActivity handIn(ZYDatiActivity dati, Class<? extends ZYDatikaActivity> sheetType) throws Exception {
        click(dati.findViewById(R.id.dati_datika_view));
        // Peeks rather than takes, so next can still find the started sheet; the request is kept
        // to deliver the sheet's result back.
        Intent request = shadowOf(dati).peekNextStartedActivityForResult().intent;
        ZYDatikaActivity sheet = next(dati, sheetType);
        cells(sheet);
        click(sheet.findViewById(R.id.datika_hand_in));
        // The confirm dialog only appears when questions are left, so a fully answered paper hands
        // in on the first tap.
        if (confirmDialog(sheet) != null) {
            click(confirmDialog(sheet).findViewById(R.id.confirm_ok));
        }
        // On hand-in the sheet closes with 2003; passing that on with no data makes the answer
        // screen start the report.
        assertEquals(2003, shadowOf(sheet).getResultCode());
        shadowOf(dati).receiveResult(request, 2003, null);
        ZYSubjectReportActivity report = next(dati, ZYSubjectReportActivity.class);
        // tvTime is filled only once the report's data arrives from the server.
        await(300, () -> text(report, R.id.tvTime).length() > 0);
        return report;
    }

    @Test
    public void practiceJudgesEachAnswerAndTheSheetJumps() throws Exception {
        ZYDatiActivity dati = startDati(chapterPractice());
        assertEquals("1/3", text(dati, R.id.dati_progress_textview));
        // Question 101's answer is A, so B is judged wrong straight away in this practice mode.
        choose(dati, "B");
        assertEquals("回答错误", text(page(dati), R.id.subject_type_result));
        // Page index 2 is judge question 103, whose answer A is right.
        pager(dati).setCurrentItem(2);
        choose(dati, "A");
        assertEquals("回答正确", text(page(dati), R.id.subject_type_result));

        click(dati.findViewById(R.id.dati_datika_view));
        Intent request = shadowOf(dati).peekNextStartedActivityForResult().intent;
        ZYTestDaTiKaActivity sheet = next(dati, ZYTestDaTiKaActivity.class);
        View[] cells = cells(sheet);
        // One first cell per question group; the second group starts with question 2, the multiple
        // 102 left unanswered.
        assertEquals("2", text(cells[1], R.id.item_datika_subject_subjectid));
        // An answered question's number is selected and an unanswered one is not.
        assertTrue(cells[0].findViewById(R.id.item_datika_subject_subjectid).isSelected());
        assertFalse(cells[1].findViewById(R.id.item_datika_subject_subjectid).isSelected());

        click(sheet.findViewById(R.id.datika_hand_in));
        // Of three questions only 102 is unanswered, hence one left.
        assertEquals("还有1道题未做，确定交卷吗？", text(confirmDialog(sheet), R.id.confirm_message));
        // Tapping a cell instead of confirming closes the sheet with 2002 and the chosen position.
        cells[1].performClick();
        assertEquals(2002, shadowOf(sheet).getResultCode());
        shadowOf(dati).receiveResult(request, 2002, shadowOf(sheet).getResultIntent());
        // The answer screen jumps to index 1, the question of the tapped cell.
        assertEquals(1, pager(dati).getCurrentItem());
    }

    @Test
    public void examIsScoredByTheServerAndWrongOnesReviewed() throws Exception {
        ZYDatiActivity dati = startDati(exam(504, 2));
        choose(dati, "A");
        // A single-choice answer moves the pager on to the next question by itself.
        assertEquals(1, pager(dati).getCurrentItem());
        // B on judge 202 (answer A) is wrong; A then B on multiple 203 gives AB against ABC, also
        // wrong, leaving only 201 right.
        choose(dati, "B");
        choose(dati, "A");
        choose(dati, "B");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("02:29:00", text(dati, R.id.dati_time_textview));

        ZYSubjectReportActivity report = handIn(dati, ZYDatikaActivity.class);
        assertEquals("2.0", text(report, R.id.dati_report_defentwo));
        assertEquals("总分:5分", text(report, R.id.dati_top_total));
        // The time used is the minute idled, not the countdown remaining.
        assertEquals("00:01:00", text(report, R.id.report_use_time));

        click(report.findViewById(R.id.report_error_subject_jiexi));
        ZYDatiActivity review = startDati(shadowOf(report).getNextStartedActivity());
        // The error review opens only the two wrong questions, 202 and 203.
        assertEquals(2, pager(review).getAdapter().getCount());
        assertEquals("回答错误", text(page(review), R.id.subject_type_result));

        click(report.findViewById(R.id.report_redo));
        ZYDatiActivity redo = startDati(shadowOf(report).getNextStartedActivity());
        assertEquals("1/3", text(redo, R.id.dati_progress_textview));
        // Redo starts over with all three questions undone.
        assertEquals(3, ExamDataCache.getInstance().getUndoneCount());
    }

    @Test
    public void aCollectedQuestionShowsInTheCollection() throws Exception {
        ZYDatiActivity dati = startDati(exam(504, 2));
        click(dati.findViewById(R.id.ivMenu));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Collects the question on screen, 201, through the menu popup.
        menu.getContentView().findViewById(R.id.rlCollect).performClick();
        await(300, () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // As ZYTestCollectionActivity opens the collected past-paper questions of subject 2.
        ZYDatiActivity collection = startDati(new Intent(context, ZYDatiActivity.class).putExtra("key_subject_type", 2)
                .putExtra("key_paper_id", 1).putExtra("key_paper_name", "").putExtra("key_paper_type", 3)
                .putExtra("key_subject_id", 2).putExtra("key_mode", 3).putExtra("key_kaoshi_moshi", 3)
                .putExtra("key_clear", 1).putExtra("key_isIndex", "0"));
        // Only the one collected question is listed, and it shows 201's answer A.
        assertEquals(1, pager(collection).getAdapter().getCount());
        assertTrue(text(page(collection), R.id.subject_type_answer).startsWith("正确答案：A"));
    }

    @Test
    public void papersLeftHalfDoneResumeFromTheHistoryAfterARestart() throws Exception {
        // Past paper 501: A on 101, then A on judge 103 at index 2, then a minute passes before
        // saving.
        ZYDatiActivity past = startDati(exam(501, 1));
        choose(past, "A");
        pager(past).setCurrentItem(2);
        choose(past, "A");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        saveAndLeave(past);
        // Chapter 611: A on 101, moved to index 1, and half a minute passes before saving.
        ZYDatiActivity chapter = startDati(chapterPractice());
        choose(chapter, "A");
        pager(chapter).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        saveAndLeave(chapter);

        // Clearing the cached paper and logging in again leaves only the server's saved records to
        // resume from.
        ExamDataCache.getInstance().setPaperBean(null);
        logIn();
        ZYHistoricalTestActivity history = start(ZYHistoricalTestActivity.class, new Intent().putExtra("key_subject_id", 1));
        ZYDatiActivity again = startDati(tapRecord(history, 0));
        // Tab 0 is the chapter practice, which resumes at index 1 where it was left, with 3 - 1 =
        // 2 undone.
        assertEquals(1, pager(again).getCurrentItem());
        assertEquals(2, ExamDataCache.getInstance().getUndoneCount());
        assertEquals("00:00:29", text(again, R.id.dati_time_textview));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The fixed-width HH:MM:SS text compares as strings in time order, so a greater string
        // means the clock kept running on.
        assertTrue(text(again, R.id.dati_time_textview).compareTo("00:00:29") > 0);

        again = startDati(tapRecord(history, 1));
        // Tab 1 is the past paper. The case question counts its three sub-questions, so 4 + 3 = 7
        // items less the two answered gives 5 undone.
        assertEquals(3, pager(again).getCurrentItem());
        assertEquals(5, ExamDataCache.getInstance().getUndoneCount());
        assertEquals("02:29:01", text(again, R.id.dati_time_textview));
        ZYSubjectReportActivity report = handIn(again, ZYDatikaActivity.class);
        assertEquals("3.0", text(report, R.id.dati_report_defentwo));
        ZYHistoricalTestActivity after = start(ZYHistoricalTestActivity.class, new Intent().putExtra("key_subject_id", 1));
        // Once handed in, the paper's record opens its report instead of the answer screen.
        assertEquals(ZYSubjectReportActivity.class.getName(), tapRecord(after, 1).getComponent().getClassName());
    }
}
