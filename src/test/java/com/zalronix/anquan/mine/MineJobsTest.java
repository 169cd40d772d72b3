package com.zalronix.anquan.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MyMsgCenterActivity;
import com.zalronix.anquan.activity.ZYConsultationCollectionActivity;
import com.zalronix.anquan.activity.ZYConsultationDetailsActivity;
import com.zalronix.anquan.activity.ZYMessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the "mine" area, through the screens as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends MineTesting {

    @Test
    public void openingAMessageMarksItReadAndTheUnreadCountDrops() {
        ActivityController<MyMsgCenterActivity> hub = Robolectric.buildActivity(MyMsgCenterActivity.class,
                new Intent().setClassName("com.zalronix.anquan", MyMsgCenterActivity.class.getName())).setup();
        TextView badge = hub.get().findViewById(R.id.tvNotice);
        await(() -> shown(badge));
        assertEquals("1", badge.getText().toString());

        hub.get().findViewById(R.id.rlMsgNotice).performClick();
        Intent open = shadowOf(hub.get()).getNextStartedActivity();
        ZYMessageCenterActivity list = Robolectric.buildActivity(ZYMessageCenterActivity.class, open).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvMessage);
        await(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> !shown(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMsgUnread)));

        hub.pause().stop().restart().start().resume();
        await(() -> !shown(badge));
    }

    @Test
    public void aCollectedArticleIsListedInSavedNews() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ZYConsultationDetailsActivity.class)
                .putExtra("Title", "新版考试大纲解读").putExtra("RelationId", "2").putExtra("Url", "about:blank");
        ZYConsultationDetailsActivity details = Robolectric.buildActivity(ZYConsultationDetailsActivity.class, intent).setup().get();
        ImageView collect = details.findViewById(R.id.top_title_right_collection);
        collect.performClick();
        await(collect::isSelected);

        ZYConsultationCollectionActivity saved = Robolectric.buildActivity(ZYConsultationCollectionActivity.class).setup().get();
        RecyclerView rv = saved.findViewById(R.id.activity_consultation_rv);
        await(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(saved).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("RelationId"));
        assertFalse(next.getStringExtra("Url").isEmpty());
    }
}
