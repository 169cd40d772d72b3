/*
 * Walks the paper screens the way a user would. Each screen is started with the extras its caller
 * puts in the intent, then rows and buttons are clicked. The intent the screen starts next is
 * taken from the Robolectric shadow, and is either checked or started in turn. The seeded login
 * and the server replacement supply the data, so the asserted names, counts and ids are those of
 * seeded papers 501 and 503 and of a generated smart paper. The static handIn posts answers like
 * the answering screen, so the contest ranking is checked after a real submission.
 */
package com.zalronix.anquan.papers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ModeRankActivity;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYDryCompetitionActivity;
import com.zalronix.anquan.activity.ZYIntelligentActivity;
import com.zalronix.anquan.activity.ZYPaperDetailActivity;
import com.zalronix.anquan.activity.ZYYearTopicActivity;
import com.zalronix.anquan.api.ExamAnswerRequest;
import com.zalronix.anquan.data.ExamDataCache;
import com.zalronix.anquan.httpbean.PaperBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.SpUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the "papers" area, each screen started the way its caller starts it. */
@RunWith(RobolectricTestRunner.class)
public class PapersJobsTest extends PapersTesting {

    @Test
    public void aPastYearPaperOpensOnTheAnsweringScreen() {
        ZYYearTopicActivity topic = start(ZYYearTopicActivity.class,
                intent(ZYYearTopicActivity.class).putExtra("key_subject_id", 1));
        View paper = row(topic.findViewById(R.id.subject_list_recyclerview), 0);
        assertEquals("2023年安全生产法律法规真题", text(paper, R.id.tvPaperName));

        paper.performClick();
        // Robolectric only records the started intent, so it is fetched from the shadow and
        // launched explicitly to carry its extras into ZYDatiActivity.
        Intent exam = shadowOf(topic).getNextStartedActivity();
        assertEquals(501, exam.getIntExtra("key_paper_id", 0));
        ZYDatiActivity dati = start(ZYDatiActivity.class, exam);
        TextView progress = dati.findViewById(R.id.dati_progress_textview);
        // The progress reads 1/7 once the questions have loaded, the first of seven.
        await(() -> "1/7".equals(progress.getText().toString()));
    }

    @Test
    public void theSmartPaperShowsItsDetailsAndStarts() {
        // Cleared so the wait below can only end once this test's paper has been stored, not one
        // left by an earlier run.
        ExamDataCache.getInstance().setPaperBean(null);
        ZYIntelligentActivity intro = start(ZYIntelligentActivity.class,
                intent(ZYIntelligentActivity.class).putExtra("key_subject_id", 1).putExtra("key_type", 1));
        intro.findViewById(R.id.rlNo).performClick();
        // Clicking rlNo stores true under key_is_show before tvKnow moves on to the detail screen.
        assertEquals(true, SpUtils.get(intro, "key_is_show", false));
        await(() -> true); // ButterKnife takes one click per frame
        intro.findViewById(R.id.tvKnow).performClick();

        ZYPaperDetailActivity detail = start(ZYPaperDetailActivity.class,
                shadowOf(intro).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ExamDataCache.getInstance().getPaperBean() != null);
        assertEquals("7道", text(detail.findViewById(R.id.rlAll), R.id.paper_details_count_textview));

        detail.findViewById(R.id.paper_start_button).performClick();
        Intent exam = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExamDataCache.getInstance().getPaperBean().getPaperId(), exam.getIntExtra("key_paper_id", 0));
        // The generated paper's id is expected above 100000, apart from seeded ids such as 501.
        assertTrue(exam.getIntExtra("key_paper_id", 0) > 100000);
        // four questions and a case of three parts
        assertEquals(7, exam.getIntExtra("key_index", 0));
    }

    @Test
    public void aPassedPaperWithoutADescriptionShowsItsDetails() {
        // The JSON has no description field, so the description view has to show an empty string.
        PaperBean paper = new Gson().fromJson("{PaperId:501,PaperName:'2023年安全生产法律法规真题',AllCount:'7',"
                + "ManFen:'100',Time:'120',HegeFen:'60'}", PaperBean.class);
        ZYPaperDetailActivity detail = start(ZYPaperDetailActivity.class, intent(ZYPaperDetailActivity.class)
                .putExtra("key_paper_type", 3).putExtra("key_subject_id", 1).putExtra("key_paperbean", paper));
        assertEquals("7道", text(detail.findViewById(R.id.rlAll), R.id.paper_details_count_textview));
        assertEquals("", text(detail.findViewById(R.id.rlAll), R.id.paper_mPaperDec));
    }

    @Test
    public void aContestIsSignedUpTakenAndRanked() throws Exception {
        ZYDryCompetitionActivity contests = start(ZYDryCompetitionActivity.class,
                intent(ZYDryCompetitionActivity.class).putExtra("key_paper_type", 4).putExtra("key_subject_id", 1));
        RecyclerView list = contests.findViewById(R.id.rvCompetition);
        // The first row starts as sign-up (立即报名). One click signs up, and once the server answers
        // the same button turns to start (开始比赛). A second click then starts paper 503 in mode 4.
        assertEquals("立即报名", text(row(list, 0), R.id.tvContestButton));
        row(list, 0).performClick();
        await(() -> "开始比赛".equals(text(row(list, 0), R.id.tvContestButton)));
        row(list, 0).performClick();
        Intent exam = shadowOf(contests).getNextStartedActivity();
        assertEquals(503, exam.getIntExtra("key_paper_id", 0));
        assertEquals(4, exam.getIntExtra("key_kaoshi_moshi", 0));

        // handed in as the answering screen does it: three of four right
        handIn(503, "[{SbjId:101,UserAnswer:A},{SbjId:102,UserAnswer:ABC},{SbjId:103,UserAnswer:A},{SbjId:104,UserAnswer:B}]");
        contests.findViewById(R.id.tvCompetitionRank).performClick();
        ModeRankActivity rank = start(ModeRankActivity.class,
                shadowOf(contests).getNextStartedActivity());
        // The only submission ranks first site-wide; page index 1 of vpMode holds the full ranking
        // with its score.
        assertEquals("全站第1名", text(row(rank.findViewById(R.id.rvMyRank), 0), R.id.tvMyRank));
        ((ViewPager) rank.findViewById(R.id.vpMode)).setCurrentItem(1);
        assertEquals("第1名  安小全  5.00分", text(row(rank.findViewById(R.id.rvAllRank), 0), R.id.tvAllRankList));

        rank.findViewById(R.id.tvShare).performClick();
        // Waits for a dialog that contains tvRank, so another dialog shown first does not end the
        // wait.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvRank) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("排名：NO.1", text(card.findViewById(R.id.rlBG), R.id.tvRank));
        // Three right answers out of four give the 75% correct rate.
        assertEquals("75%", text(card.findViewById(R.id.rlBG), R.id.tvZhengQueLv));
    }

    /**
     * Hands in with fixed times 0 and 60000 and the arguments 4, 4; done is set only when Result
     * is "true", and a failure callback fails the test through fail.
     */
    static void handIn(int paperId, String answers) throws Exception {
        final boolean[] done = new boolean[1];
        new ExamAnswerRequest().uploadExamAnswers(paperId, 0, 60000, new JSONArray(answers), 60, 0, 4, 4,
                new ResultCallback<ZYUploadExamAnswersBean>() {
                    public void onSuccess(ZYUploadExamAnswersBean data) { done[0] = "true".equals(data.getResult()); }
                    public void onFailure(String message) { fail(message); }
                });
        await(() -> done[0]);
    }
}
