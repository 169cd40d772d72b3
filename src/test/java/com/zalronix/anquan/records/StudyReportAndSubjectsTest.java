/*
 * Checks the report web pages and the subject picker. For ZYStudyReportActivity and the ZYMyReport
 * fragment, the test waits for the WebView to load a URL. It then calls the JavaScript interface
 * registered as "android" from a separate thread, as a page would, and expects a ShareDialog to
 * show once the main looper runs. For ClassifyFilterActivity, subjects move between the mine and
 * all lists on click or delete. Confirming returns the chosen list and saves it through
 * ClassifyRepository.
 */
package com.zalronix.anquan.records;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ClassifyFilterActivity;
import com.zalronix.anquan.activity.ZYFuntalkActivity;
import com.zalronix.anquan.activity.ZYStudyReportActivity;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.data.ClassifyRepository;
import com.zalronix.anquan.fragment.ZYMyReport;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;
import com.zalronix.anquan.mine.MineTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyReportAndSubjectsTest extends MineTesting {

    @Test
    public void studyReportLoadsTheServersPageWhoseShareBridgeOpensTheDialogOnTheUiThread() throws Exception {
        // As QuestionsItemFragment's "学习报告" starts it.
        ZYStudyReportActivity report = start(ZYStudyReportActivity.class,
                new Intent().putExtra("key_subject_id", 1));
        WebView web = report.findViewById(R.id.webView);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The URL ends with report/10001.html, the same 10001 the seeded login returns as its user
        // group id.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("report/10001.html"));

        // The page calls the bridge on the WebView's thread, not the main one.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // The bridge runs on its own thread and is joined before the wait, so the dialog can only
        // appear if the bridge hands the work to the main looper.
        Thread page = new Thread(() -> ((ZYStudyReportActivity.StudyJsBridge) bridge).callFunction());
        page.start();
        page.join();
        await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        report.findViewById(R.id.tvKf).performClick();
        assertEquals(ZYFuntalkActivity.class.getName(),
                shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReportPagesShareBridgeOpensTheDialogOnTheUiThreadToo() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its webView can be found in the host
        // straight after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ZYMyReport()).commitNow();
        WebView web = host.findViewById(R.id.webView);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);

        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Thread page = new Thread(() -> ((ZYMyReport.ShareJsInterface) bridge).callFunction());
        page.start();
        page.join();
        await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSavedSubjectDeletedBeforeTheListLoadsCanBeAddedAgain() {
        // Three subjects are saved as mine before the screen opens.
        ClassifyRepository.saveMineClassifyList(Arrays.asList(new ClassifyFilterInfo(1, "法律法规"),
                new ClassifyFilterInfo(2, "安全管理"), new ClassifyFilterInfo(3, "安全技术")));
        server.stop(); // the subject list never arrives
        ClassifyFilterActivity screen = start(ClassifyFilterActivity.class, new Intent());
        androidx.recyclerview.widget.RecyclerView mine = screen.findViewById(R.id.rlv_classify_mine);
        androidx.recyclerview.widget.RecyclerView all = screen.findViewById(R.id.rlv_classify_all);
        mine.measure(0, 0);
        // Measure and layout create the row views, so the third row's delete icon can be clicked.
        mine.layout(0, 0, 1000, 1000);
        mine.getChildAt(2).findViewById(R.id.iv_classify_delete).performClick();
        assertEquals(2, mine.getAdapter().getItemCount());
        // Deleting subject 3 leaves two subjects in mine. Subject 3 moves to the all list, as its
        // only entry since the server list never arrived, so it can be added again.
        assertEquals(1, all.getAdapter().getItemCount());
    }

    @Test
    public void mySubjectsStartWithTheFirstSubjectAndAChosenOneIsSavedAndReturned() {
        ActivityController<ClassifyFilterActivity> controller =
                Robolectric.buildActivity(ClassifyFilterActivity.class, new Intent()).setup();
        ClassifyFilterActivity screen = controller.get();
        androidx.recyclerview.widget.RecyclerView mine = screen.findViewById(R.id.rlv_classify_mine);
        androidx.recyclerview.widget.RecyclerView all = screen.findViewById(R.id.rlv_classify_all);
        // With nothing saved, mine starts with one subject, and all holds two once the server list
        // arrives.
        await(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals(2, all.getAdapter().getItemCount());

        all.measure(0, 0);
        all.layout(0, 0, 1000, 1000);
        // Clicking the first all row moves it to mine: mine goes from 1 to 2 and all from 2 to 1.
        all.getChildAt(0).performClick();
        assertEquals(2, mine.getAdapter().getItemCount());
        assertEquals(1, all.getAdapter().getItemCount());

        screen.findViewById(R.id.rlv_classify_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<?> returned = (List<?>) shadowOf(screen).getResultIntent().getSerializableExtra("mineClassifyList");
        assertEquals(2, returned.size());
        List<ClassifyFilterInfo> saved = ClassifyRepository.getMineClassifyList();
        assertEquals(2, saved.size());
        // The list returned under mineClassifyList and the saved list match in size and in the
        // second subject's id.
        assertEquals(((ClassifyFilterInfo) returned.get(1)).getSubjectID(), saved.get(1).getSubjectID());

        // The next visit shows the saved subjects as mine.
        ClassifyFilterActivity again = start(ClassifyFilterActivity.class, new Intent());
        androidx.recyclerview.widget.RecyclerView mineAgain = again.findViewById(R.id.rlv_classify_mine);
        androidx.recyclerview.widget.RecyclerView allAgain = again.findViewById(R.id.rlv_classify_all);
        // Waits for all to load down to one entry, since the two saved subjects are already mine.
        await(() -> allAgain.getAdapter().getItemCount() == 1);
        assertEquals(2, mineAgain.getAdapter().getItemCount());
    }
}
