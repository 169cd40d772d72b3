/*
 * Checks the rules behind the paper lists: which subject's papers a chapter screen or tab
 * requests, and what the past-year list shows with the server stopped. It also checks that sharing
 * a rank without a contest only raises a toast, and how banner positions map to ads when one ad
 * lacks an image. Screens are started from real intents, and the intent each starts next is read
 * from its Robolectric shadow.
 */
package com.zalronix.anquan.papers;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.HomeChapterActivity;
import com.zalronix.anquan.activity.ModeRankActivity;
import com.zalronix.anquan.activity.ZYChapterActivity;
import com.zalronix.anquan.activity.ZYYearTopicActivity;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the paper screens rest on: which papers a list asks for, and what a failure shows. */
@RunWith(RobolectricTestRunner.class)
public class PapersRulesTest extends PapersTesting {

    @Test
    public void theChapterListShowsTheSubjectsChapterPapers() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // The static start builds the intent on the host; it is captured and started so the
        // subject 2 it carries is what the screen reads.
        HomeChapterActivity.start(host, 2);
        Intent start = shadowOf(host).getNextStartedActivity();
        HomeChapterActivity chapters = start(HomeChapterActivity.class, start);
        // This list is an androidx RecyclerView, unlike the support-library lists elsewhere, so
        // the declared type has to match.
        androidx.recyclerview.widget.RecyclerView list = chapters.findViewById(R.id.rlv_home_chapter);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is chapter two of subject 2, which opens paper 622.
        View paper = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("第二章 危险源辨识", text(paper, R.id.tvChapterPaperName));
        paper.performClick();
        assertEquals(622, shadowOf(chapters).getNextStartedActivity().getIntExtra("key_paper_id", 0));
    }

    @Test
    public void eachChapterTabListsItsOwnSubjectsChapters() {
        ZYChapterActivity screen = start(ZYChapterActivity.class,
                intent(ZYChapterActivity.class).putExtra("key_paper_type", 2));
        ViewPager pager = screen.findViewById(R.id.year_topic_viewpager);
        // Paper type 2 gives three tabs; tab index 1 belongs to subject 2, whose fragment is found
        // through page once the pager has created it.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(1);
        await(() -> page(screen, 2) != null);
        View chapter = row(page(screen, 2).getView().findViewById(R.id.rvZhangJie), 0);
        assertEquals("第一章 安全生产管理基础", text(chapter, R.id.tvZhangJieName));
        chapter.performClick();
        assertEquals(621, shadowOf(screen).getNextStartedActivity().getIntExtra("key_paper_id", 0));
    }

    private static Fragment page(ZYChapterActivity screen, int subjectId) {
        // Matches on the key_subject_id argument and requires a view, so null comes back until
        // that page's view exists and the caller's await keeps trying.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("key_subject_id") == subjectId && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void thePastYearListSaysSoWhenTheServerCannotBeReached() {
        // Stopped before the screen starts, so its first load fails.
        server.stop();
        ZYYearTopicActivity topic = start(ZYYearTopicActivity.class,
                intent(ZYYearTopicActivity.class).putExtra("key_subject_id", 1));
        View list = topic.findViewById(R.id.subject_list_recyclerview);
        // The message view is taken as the second child of the list's parent.
        TextView message = (TextView) ((ViewGroup) list.getParent()).getChildAt(1);
        await(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(topic.getString(R.string.strNetworkError), message.getText().toString());
    }

    @Test
    public void noRankCardBeforeTheUserTookAContest() {
        ModeRankActivity rank = start(ModeRankActivity.class,
                intent(ModeRankActivity.class).putExtra("key_subject_id", 1));
        rank.findViewById(R.id.tvShare).performClick();
        // Without a contest record the share button only shows the 分享出错 toast, and no dialog
        // appears.
        await(() -> "分享出错".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aBannerSlideOpensItsOwnAdWhenAnEarlierOneHasNoImage() {
        ModeRankActivity rank = start(ModeRankActivity.class,
                intent(ModeRankActivity.class).putExtra("key_subject_id", 1));
        ViewPager slides = (ViewPager) ((ViewGroup) rank.findViewById(R.id.banner)).getChildAt(0);
        // Waits until the banner has its adapter, so showBanner replaces the data of a banner
        // already set up.
        await(() -> slides.getAdapter() != null);
        // Example: two ads, the first without NewImage; position 0 has to open page/contest.html,
        // so the imageless ad takes no position.
        rank.showBanner(new Gson().<List<ZYInformationCarousel.DataBean>>fromJson(
                "[{NewSrc:'page/none.html',AdType:'0'},{NewImage:'img/b.png',NewSrc:'page/contest.html',AdType:'0'}]",
                new TypeToken<List<ZYInformationCarousel.DataBean>>() {}.getType()));
        rank.OnBannerClick(0);
        assertEquals("page/contest.html", shadowOf(rank).getNextStartedActivity().getDataString());
    }
}
