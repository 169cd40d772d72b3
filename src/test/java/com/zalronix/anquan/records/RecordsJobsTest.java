/*
 * Exercises subject 1's record screens (error book, home error list, collection and history).
 * Answers or favorites are first posted straight to the server replacement with the arguments the
 * answering screen uses. Each test posts a request, waits for its callback, starts the screen,
 * then clicks a row and reads the intent it launches. reviewOneQuestion also starts ZYDatiActivity
 * from that intent to check it holds one question. The history tests build two records, one handed
 * in and one kept unfinished, then check opening, resuming and deleting, including after a pull to
 * refresh.
 */
package com.zalronix.anquan.records;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.HomeErrorActivity;
import com.zalronix.anquan.activity.ZYErrorSubjectActivity;
import com.zalronix.anquan.activity.ZYHistoricalTestActivity;
import com.zalronix.anquan.activity.ZYSubjectReportActivity;
import com.zalronix.anquan.activity.ZYTestCollectionActivity;
import com.zalronix.anquan.api.ExamAnswerRequest;
import com.zalronix.anquan.api.FavoriteRequest;
import com.zalronix.anquan.httpbean.ZYShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.mine.MineTesting;
import com.zalronix.anquan.net.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Subject 1's chapter practice (paper 611 of chapter 11), answered as QuestionsItemFragment opens it. */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobsTest extends MineTesting {

    /** Question 101 answered wrong, then handed in (saved 0) or kept unfinished after secondsUsed (saved 1). */
    private static void answer(int paperId, int saved, int secondsUsed) throws Exception {
        JSONArray answers = new JSONArray().put(new JSONObject().put("SbjId", "101").put("UserAnswer", "B"));
        boolean[] done = {false};
        long now = System.currentTimeMillis();
        // The start time lies secondsUsed before now, so 60 gives a start one minute earlier; the
        // trailing 2 and 1 are the same for every record.
        new ExamAnswerRequest().uploadExamAnswers(paperId, now - 1000L * secondsUsed, now, answers, secondsUsed, saved, 2, 1,
                new ResultCallback<ZYUploadExamAnswersBean>() {
                    public void onSuccess(ZYUploadExamAnswersBean data) { done[0] = true; }
                    // A failure also ends the wait; the screens opened afterwards show whether the
                    // record was stored.
                    public void onFailure(String message) { done[0] = true; }
                });
        await(() -> done[0]);
    }

    /** A click, then the main looper runs (ButterKnife takes one click per looper turn). */
    private static void tap(View view) {
        view.performClick();
        await(() -> true);
    }

    /** The row's button opens the answering screen for the type, which then shows the one question of the row. */
    private static Intent reviewOneQuestion(Activity screen, View row, int type) {
        row.findViewById(R.id.tvSee).performClick();
        Intent review = shadowOf(screen).getNextStartedActivity();
        // The type has to arrive both as key_paper_type and as key_kaoshi_moshi, and the answering
        // screen's pager has to end with exactly one page, the row's question.
        assertEquals(type, review.getIntExtra("key_paper_type", 0));
        assertEquals(type, review.getIntExtra("key_kaoshi_moshi", 0));
        ViewPager pager = start(ZYDatiActivity.class, review).findViewById(R.id.dati_viewpage);
        // The page count is read only once the pager has an adapter.
        await(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getAdapter().getCount());
        return review;
    }

    @Test
    public void theErrorBookCountsAWrongAnswerAndReviewsIt() throws Exception {
        answer(611, 0, 60);
        ZYErrorSubjectActivity book = start(ZYErrorSubjectActivity.class,
                new Intent().putExtra("key_subject_id", 1));
        View chapter = row(book.findViewById(R.id.activity_error_subject_rv), 0);
        assertEquals("章节练习", text(chapter, R.id.tvTitle));
        // One wrong answer in paper 611 gives the chapter-practice row (章节练习) a total of one
        // question (共计1道).
        assertEquals("共计1道", text(chapter, R.id.tvTotal));
        // From the error book the review opens with type 2 and key_subject_type 1.
        assertEquals(1, reviewOneQuestion(book, chapter, 2).getIntExtra("key_subject_type", 0));
    }

    @Test
    public void theHomeErrorScreenStartedByItsIntentShowsAndReviewsTheChapterQuestionsInItsOwnRow() throws Exception {
        answer(611, 0, 60);
        HomeErrorActivity home = start(HomeErrorActivity.class,
                new Intent().putExtra("key_subject_id", 1));
        androidx.recyclerview.widget.RecyclerView rows = home.findViewById(R.id.activity_error_subject_rv);
        // The home list has four rows. Measure and layout are called by hand because the
        // RecyclerView creates child views only during layout; getChildAt(1) then returns the
        // chapter row.
        await(() -> rows.getAdapter().getItemCount() == 4);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("共计1道", text(rows.getChildAt(1), R.id.tvTotal));
        // Here the same chapter questions open with type 5, not the 2 used from the error book.
        reviewOneQuestion(home, rows.getChildAt(1), 5);
    }

    @Test
    public void theCollectionCountsAQuestionCollectedInChapterPracticeAndReviewsIt() {
        boolean[] done = {false};
        // The answering screen collects with its paper type (2 for chapter practice) as FenLei.
        new FavoriteRequest().addFavorite(611, 102, 2, 1, new ResultCallback<ZYShiTiShouCangBean>() {
            public void onSuccess(ZYShiTiShouCangBean data) { done[0] = true; }
            public void onFailure(String message) { done[0] = true; }
        });
        await(() -> done[0]);
        ZYTestCollectionActivity collection = start(ZYTestCollectionActivity.class,
                new Intent().putExtra("key_subject_id", 1));
        RecyclerView rows = collection.findViewById(R.id.activity_collection_test_rv);
        // Favoriting question 102 of paper 611 under type 2 fills the first row with one question.
        assertEquals("共计1道", text(row(rows, 0), R.id.tvTotal));

        // A row without questions only says so.
        rows.getChildAt(1).findViewById(R.id.tvSee).performClick();
        assertEquals("你还没有收藏记录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(collection).getNextStartedActivity());
        // From the collection the review carries key_subject_type 2, where the error book sends 1.
        assertEquals(2, reviewOneQuestion(collection, rows.getChildAt(0), 2).getIntExtra("key_subject_type", 0));
    }

    /** Subject 1's history once papers 611 and 612 hold a record each. */
    private ZYHistoricalTestActivity historyOfTwoRecords() throws Exception {
        answer(611, 0, 60);
        // Paper 611 is handed in after 60 seconds and 612 saved unfinished after 120, giving one
        // record of each kind.
        answer(612, 1, 120);
        ZYHistoricalTestActivity history = start(ZYHistoricalTestActivity.class,
                new Intent().putExtra("key_subject_id", 1));
        RecyclerView list = history.findViewById(R.id.test_history_list_recyclerview);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return history;
    }

    @Test
    public void theHistoryOpensAReportOrResumesWithItsTimeAndDeletesInEditMode() throws Exception {
        ZYHistoricalTestActivity history = historyOfTwoRecords();
        RecyclerView list = history.findViewById(R.id.test_history_list_recyclerview);

        // Row 1 is the handed-in 611, which opens ZYSubjectReportActivity; row 0, the unfinished
        // 612, resumes ZYDatiActivity with its 120 seconds in key_spendtime.
        row(list, 1).performClick();
        Intent report = shadowOf(history).getNextStartedActivity();
        assertEquals(ZYSubjectReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(611, report.getIntExtra("key_paper_id", 0));

        list.getChildAt(0).performClick();
        Intent resume = shadowOf(history).getNextStartedActivity();
        assertEquals(ZYDatiActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(120, resume.getIntExtra("key_spendtime", 0));

        TextView edit = history.findViewById(R.id.activity_historical_test_edit);
        tap(edit);
        tap(row(list, 1));
        tap(history.findViewById(R.id.test_history_delete_layout));
        // After one selected row is deleted, one record remains and the edit button reads 编辑
        // again, so edit mode has ended.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("编辑", edit.getText().toString());

        // Deleting the last record leaves an empty list, not the old one.
        tap(edit);
        tap(history.findViewById(R.id.test_history_selectall_view));
        tap(history.findViewById(R.id.test_history_delete_layout));
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aPullToRefreshInEditModeClearsTheSelectionSoDeleteRemovesNothing() throws Exception {
        ZYHistoricalTestActivity history = historyOfTwoRecords();
        RecyclerView list = history.findViewById(R.id.test_history_list_recyclerview);
        tap(history.findViewById(R.id.activity_historical_test_edit));
        tap(row(list, 1));
        // Row 1 is now selected, and this adapter instance is kept to detect the reload.
        RecyclerView.Adapter<?> selected = list.getAdapter();

        SmartRefreshLayout refresh = history.findViewById(R.id.mRefreshLayout);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Each event is a fresh MotionEvent with y 0 on ACTION_DOWN and 1000 afterwards, a
            // 1000-pixel downward drag that triggers the refresh.
            refresh.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 0 : 1000, 0));
        }
        // The refresh sets a new adapter, so a different instance means the list has reloaded.
        await(() -> list.getAdapter() != selected);
        assertEquals("(0)", ((TextView) history.findViewById(R.id.test_history_select_countview)).getText().toString());
        tap(history.findViewById(R.id.test_history_delete_layout));
        // The selection count reads (0) and delete leaves both records, because the refresh
        // cleared the selection.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
