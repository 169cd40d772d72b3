/*
 * Launch screen. It finishes at once when it is not the task root; otherwise it starts an update
 * check and, on first run, shows the agreement dialog before anything else. The splash timers
 * start only after agreement, or straight away on later runs. One second later showSplashAd shows
 * the configured image with a skip countdown, or goes straight to ZYGuideActivity when no image is
 * configured. handler, countdownRunnable and countdown are shared by the skip button, the image
 * click and the countdown. Each exit cancels the countdown, and onDestroy clears whatever is still
 * pending.
 */
package com.zalronix.anquan.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.zalronix.anquan.R;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.update.UpdateManager;
import com.zalronix.anquan.utils.AgreementUtils;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.AdJumpUtils;

import java.util.concurrent.TimeUnit;

/**
 * 闪屏页
 */
public class SplashActivity extends AppCompatActivity
{
    private TextView skipView;
    private ImageView pictureView;
    private Handler handler;
    private Runnable countdownRunnable;
    /**
     * Seconds left on the skip countdown. The countdown first ticks 1 s after the ad shows: 3→2,
     * 2→1, 1→0, and at 0 it leaves, so the ad stays about 3 s.
     */
    private int countdown = 3;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //避免从桌面启动程序后，会重新实例化入口类的activity
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        skipView = this.findViewById(R.id.activity_splash_tv);
        pictureView = this.findViewById(R.id.iv_picture);

        checkAgreement();

        // The update check starts on both paths, whether or not the agreement has been accepted.
        UpdateManager.getInstance().checkUpdate();
    }

    private void checkAgreement() {
        // A missing flag reads as false, so a fresh install always goes through the agreement
        // dialog.
        boolean isShowAgreementNew = (boolean) SpUtils.get(SplashActivity.this, "isShowAgreementNew", false);
        if (!isShowAgreementNew) {
            //第一次启动,展示协议
            AgreementUtils.showAgreement(this, new AgreementUtils.OnAgreeListener() {
                @Override
                public void onAgree() {
                    //协议已阅读
                    SplashActivity.this.handler = new Handler();
                    SplashActivity.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SplashActivity.this.showSplashAd();
                        }
                    }, 1000L);
                    // Skip may be tapped before showSplashAd has run, in which case
                    // countdownRunnable is still null and only the pending ad step remains.
                    SplashActivity.this.skipView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (SplashActivity.this.countdownRunnable != null) {
                                SplashActivity.this.handler.removeCallbacks(SplashActivity.this.countdownRunnable);
                            }
                            Intent intent = new Intent(SplashActivity.this, ZYGuideActivity.class);
                            SplashActivity.this.startActivity(intent);
                            SplashActivity.this.finish();
                        }
                    });

                }
            });
        } else {
            //非第一次启动,非第一次进入
            SplashActivity.this.handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    SplashActivity.this.showSplashAd();
                }
            }, 1000L);
            skipView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (SplashActivity.this.countdownRunnable != null) {
                        SplashActivity.this.handler.removeCallbacks(SplashActivity.this.countdownRunnable);
                    }
                    Intent intent = new Intent(SplashActivity.this, ZYGuideActivity.class);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                }
            });
        }
    }

    private void showSplashAd() {
        // An empty configured image skips the ad and goes straight to the guide.
        if (!TextUtils.isEmpty(ServerConfig.getSplashImage())) {
            skipView.setVisibility(View.VISIBLE);
            Glide.with(SplashActivity.this).load(ServerConfig.getSplashImage()).asBitmap().placeholder(R.drawable.start_image).into(pictureView);
            final String adType = ServerConfig.getSplashType();
            // The image gets a tap handler only when a link is configured. throttleFirst(2 s)
            // ignores further taps within 2 seconds of the first.
            if (!TextUtils.isEmpty(ServerConfig.getSplashLink()))
            RxView.clicks(pictureView).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object click) {
                    // Cancels the countdown so it cannot start a second guide screen. The guide is
                    // started and the splash finished before jumpWithType is called with the
                    // configured title, link and type.
                    if (SplashActivity.this.countdownRunnable != null) {
                        SplashActivity.this.handler.removeCallbacks(SplashActivity.this.countdownRunnable);
                    }
                    Intent intent = new Intent(SplashActivity.this, ZYGuideActivity.class);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                    AdJumpUtils.jumpWithType(SplashActivity.this,ServerConfig.getSplashTitle(),ServerConfig.getSplashLink(),"1","1",adType);
                }

                @Override
                public void onError(Throwable e) {
                }
            });
            // countdownRunnable is assigned inside the call so the skip and image handlers can
            // remove it.
            handler.postDelayed(countdownRunnable = new Runnable() {
                public void run() {
                    --SplashActivity.this.countdown;
                    SplashActivity.this.skipView.setText("跳过" + SplashActivity.this.countdown);
                    if (SplashActivity.this.countdown <= 0) {
                        Intent intent = new Intent(SplashActivity.this, ZYGuideActivity.class);
                        SplashActivity.this.startActivity(intent);
                        SplashActivity.this.finish();
                        SplashActivity.this.skipView.setVisibility(View.GONE);
                    } else {
                        // Re-posts itself every second until countdown reaches 0.
                        SplashActivity.this.handler.postDelayed(this, 1000L);
                    }
                }
            }, 1000L);
        } else {
            startActivity(new Intent(this, ZYGuideActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // handler is null when the activity finished before the agreement step. Removing all its
        // callbacks drops the pending splash-ad step as well as the countdown.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }



}
