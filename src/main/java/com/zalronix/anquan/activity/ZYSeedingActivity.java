package com.zalronix.anquan.activity;

import android.content.Intent;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.ZPlayer;

/**
 * The live room of a live class on air: its title, room and the viewer's name, and the live
 * stream. Reads the extras CourseItemFragment puts: ServiceType, NickName, Num (the room),
 * JoinPwd, Domain (the live server, whose stream of the room is live/<Num>.m3u8) and LiveClassName.
 */
public class ZYSeedingActivity extends BaseActivity {

    private ZPlayer player;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seeding;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tvBarTitle)).setText(intent.getStringExtra("LiveClassName"));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvRoom)).setText("直播间：" + intent.getStringExtra("Num"));
        String nickName = intent.getStringExtra("NickName");
        ((TextView) findViewById(R.id.tvNickName)).setText("观看者：" + (nickName == null ? "游客" : nickName));
        player = findViewById(R.id.seedingPlayer);
        player.setLive(true).setTitle(intent.getStringExtra("LiveClassName"));
        player.play(intent.getStringExtra("Domain") + "live/" + intent.getStringExtra("Num") + ".m3u8", 0);
        player.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
