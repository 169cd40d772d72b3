/*
 * Hosts the app's main screen: a three-page pager switched by a bottom radio group, holding a
 * question page, a course page and a personal page. initData starts two PCDN channels, loads ads
 * and popups, and shows the coupon and invite-code dialogs to a new user; onDestroy stops those
 * channels again. Presenters answer through the view interfaces implemented here, so onDataLoaded,
 * onUpdateVersionResult and the other callbacks arrive after the requests started in initData. The
 * update details that onUpdateVersionResult stores in fields are read later by onActivityResult,
 * when the install-settings screen returns.
 */
package com.zalronix.anquan.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.edge.pcdn.PcdnManager;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.CoursePagerAdapter;
import com.zalronix.anquan.customview.LoadingDialog;
import com.zalronix.anquan.view.CollectionView;
import com.zalronix.anquan.fragment.CourseFragment;
import com.zalronix.anquan.fragment.QuestionsFragment;
import com.zalronix.anquan.fragment.ZYMyFragment;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ADBean;
import com.zalronix.anquan.httpbean.AlertGuangGaoBean;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYSaveImageBean;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.httpbean.ZYUpdateVersion;
import com.zalronix.anquan.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.anquan.presenter.AdPresenter2;
import com.zalronix.anquan.presenter.DialogHelper;
import com.zalronix.anquan.presenter.HomePresenter;
import com.zalronix.anquan.presenter.PopupHelper;
import com.zalronix.anquan.contract.UpdateApi;
import com.zalronix.anquan.contract.UserInfoApi;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.sign.InviteCodeDialog;
import com.zalronix.anquan.sign.SignInContract;
import com.zalronix.anquan.sign.SignPresenter;
import com.zalronix.anquan.update.UpdateChecker;
import com.zalronix.anquan.update.UpdateManager;
import com.zalronix.anquan.utils.AdJumpUtils;
import com.zalronix.anquan.utils.AppUtils;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.DateUtils;
import com.zalronix.anquan.utils.RoundedCornersTransform;
import com.zalronix.anquan.utils.ShareHelper;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FullScreenBaseActivity implements RadioGroup.OnCheckedChangeListener, CollectionView, UserInfoApi.UserInfoView, UpdateApi.UpdateView, SignInContract.SignInView {

    @BindView(R.id.home_bottom_layout)
    RadioGroup homeBottomLayout;
    @BindView(R.id.gray_layout)
    View gray_layout;
    @BindView(R.id.home_shiting)
    RadioButton homeShiting;

    public ViewPagerUtils viewPager;
    private List<Fragment> fragments;
    private CoursePagerAdapter pagerAdapter;

    private Uri photoUri;

    private Bitmap avatarBitmap;
    private HomePresenter homePresenter;
    private AdPresenter2 adPresenter;
    private LoadingDialog loadingDialog;
    private ShareHelper shareHelper;
    private boolean isNewUser;
    private DialogHelper dialogHelper;
    private SignPresenter signPresenter;
    private InviteCodeDialog inviteCodeDialog;
    private static final int EXIT_DELAY_MSG = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }



    /**
     * True during the two seconds after a first back press, when a second press exits; exitHandler
     * sets it back to false.
     */
    private boolean pending = false;

    @Override
    public void initData() {
        try {
            // Both channels are stopped by name in onDestroy; a failure to start is printed and
            // ignored, so the rest of the setup still runs.
            PcdnManager.start(getApplicationContext(), "vod", "YOUR_PCDN_TOKEN", null, null, null);
            PcdnManager.start(getApplicationContext(), "down", "YOUR_PCDN_TOKEN", null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZYApplicationLike.getInstance().addActivity(this);
        // PopupHelper.load runs on every start, while loadAlertAd below is limited by the stored
        // date.
        new PopupHelper(this).load();
        // Shows the alert ad at most once a day: the stored date is compared with today and then
        // replaced with it, so later launches on the same day skip this block.
        if (!TextUtils.equals((String) SpUtils.get(this, "AlertGuangGao", "0"), DateUtils.getToday())) {
            new PopupHelper(this).loadAlertAd();
            SpUtils.put(this,"AlertGuangGao", DateUtils.getToday());
        }

        // Put by the login of a new user: it brings the coupon and invite-code dialogs.
        isNewUser = getIntent().getBooleanExtra("key_newuser", false);

        homePresenter = new HomePresenter( this);
        viewPager = findViewById(R.id.home_frame_layout);
        viewPager.setScanScroll(false);
        homeBottomLayout.setOnCheckedChangeListener(this);

        // The order matters: index 0 is the question page, 1 the course page and 2 the personal
        // page, which are the indices that onCheckedChanged selects.
        fragments = new ArrayList<>();
        fragments.add(new QuestionsFragment());
        fragments.add(new CourseFragment());
        fragments.add(new ZYMyFragment());
        pagerAdapter = new CoursePagerAdapter(this.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // A limit of 4 covers all three pages, so no page is destroyed when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(4);
        shareHelper = new ShareHelper(this);
        if (adPresenter == null) {
            adPresenter = new AdPresenter2(this,"31");
        }
        adPresenter.loadAd();

        signPresenter = new SignPresenter(this);
        signPresenter.init(mContext);

        // For a new user the "yhq" flag is set first, so showYhqDialog, which reads that flag,
        // shows the coupon dialog; a returning user sees it only if the flag is still true from an
        // earlier session.
        if (UserSession.isLogin()) {
            if (isNewUser) {
                SpUtils.put(this, "yhq", true);
            }
            showYhqDialog();
        }
        // The invite dialog appears for a new user: the login puts "key_newuser" (or "loginInvite" 1).
        if (isNewUser || 1 == getIntent().getIntExtra("loginInvite",0)){
            inviteCodeDialog = new InviteCodeDialog(mContext);
            inviteCodeDialog.show();
            // Back cannot close the dialog; it closes through onClose, or in onDataLoaded once an
            // invite code is accepted.
            inviteCodeDialog.setCancelable(false);
            WindowManager.LayoutParams attributes = inviteCodeDialog.getWindow().getAttributes();
            // The width is 85% of the display width; for example, 1080 px gives 918 px.
            attributes.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85);
            inviteCodeDialog.getWindow().setAttributes(attributes);
            inviteCodeDialog.setListener(new InviteCodeDialog.InviteCodeListener() {
                @Override
                public void onClose() {
                    inviteCodeDialog.dismiss();
                }

                @Override
                public void onConfirm(String code) {
                    // The answer arrives in onDataLoaded as a ZYUseInviteCodeBean.
                    signPresenter.useInviteCode(code);
                }
            });
        }
        //更新
        new UpdateChecker(this, true).check();
        UpdateManager.getInstance().init();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.home_tiku:
                // Passing false switches pages without a smooth scroll.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.home_shiting:
                // The course guide is offered first, and then the course page is shown.
                showCourseGuide();
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.home_wode:
                viewPager.setCurrentItem(2, false);
                break;

            default:
                break;
        }
    }

    private void showCourseGuide() {
        int courseGuide = (int) SpUtils.get(mContext, "courseGuide", 0);
        // The guide appears until its page-change listener stores 20; because of alwaysShow(true),
        // only that stored value decides whether it appears again.
        if (courseGuide != 20) {
            com.app.hubert.guide.NewbieGuide.with(this).setLabel("20")
                    .alwaysShow(true)
                    .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                            .addHighLight(homeShiting)
                            .setLayoutRes(R.layout.guide_home_4))
                    .setOnPageChangedListener(new com.app.hubert.guide.listener.OnPageChangedListener() {
                        @Override
                        public void onPageChanged(int controllerId) {
                            SpUtils.put(mContext, "courseGuide", 20);
                        }
                    }).show();
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The first back press while logged in is consumed here; when logged out, or while pending
        // is true, the press falls through to the default handling.
        if (UserSession.isLogin() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && !pending) {
            ToastUtils.show("再按一次退出应用");
            // After 2000 ms the message clears pending; a second back press within that time skips
            // this branch and reaches super.onKeyUp.
            exitHandler.sendEmptyMessageDelayed(EXIT_DELAY_MSG, 2000);
            pending = true;
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @SuppressLint("HandlerLeak")
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EXIT_DELAY_MSG:
                    pending = false;
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (exitHandler != null) {
            // Drops a pending exit message, so it is not delivered after the activity is gone.
            exitHandler.removeCallbacksAndMessages(null);
        }

        try {
            PcdnManager.stop("vod");
            PcdnManager.stop("down");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // For a logged-in user the whole process ends here, so super.onDestroy below is reached
        // only when the user is logged out.
        if (UserSession.isLogin()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The install settings are opened with this request code. apkUrl, apkSignature and
        // updateMessage must be set before that screen is opened.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == UpdateChecker.REQUEST_INSTALL_PERMISSION)) {
//跳转到允许安装未知来源设置页面，然后用户设置完毕这里需要再次判断一下
            if (TextUtils.isEmpty(apkUrl)){
                // An empty apkUrl, as happens when onUpdateVersionResult has not run yet, ends
                // with a toast instead of a download.
                Toast.makeText(getBaseContext(), "更新失败，请到应用市场下载最新版本", Toast.LENGTH_LONG).show();
            } else {
                // For example, versionCode 22 gives 22 - 20 = 2, so mode 1 is passed; 21 or less,
                // including the default 0, gives mode 2.
                if (versionCode - 20 >= 2) {
                    AppUtils.downloadApk(this, apkUrl, 1, apkSignature, updateMessage);
                } else {
                    AppUtils.downloadApk(this, apkUrl, 2, apkSignature, updateMessage);
                }
            }

        }
    }


    @Override
    public void onSaveImageResult(ZYSaveImageBean result) {

    }

    @Override
    public void onSaveUserInfo(ZYSaveUserInfo result) {
        // The result is compared as the text "true"; any other value shows the server's error
        // message instead.
        if ("true".equals(result.getResult())) {
            showToast(R.string.strModifySuccess);

        } else {
            showToast(result.getErrMsg());
        }
    }

    @Override
    public void onUpdateVersionResult(ZYUpdateVersion.ResultDataBean result) {
        // These values are kept for onActivityResult, which downloads with them after the
        // install-settings screen returns.
        apkUrl = result.getApkUrl();
        apkSignature = result.getApkSignature();
        updateMessage = result.getUpdateMessage();
        versionCode = result.getVersionCode();
    }


    /**
     * Held so that onAgreementAccepted can dismiss it; it stays null when the coupon flag was
     * false.
     */
    private BaseNiceDialog yhqDialog;

    private void showYhqDialog() {
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(this);
        }
        // The "yhq" flag gates the dialog; tapping the coupon image claims the coupon through
        // adPresenter and clears the flag, so the dialog is not shown again.
        boolean isShow = (boolean) SpUtils.get(this, "yhq", false);
        if (isShow) {
            // Touches outside do not close this dialog; only the coupon tap dismisses it here.
            yhqDialog = NiceDialog.init().setLayoutId(R.layout.dialog_yhq_fifty).setConvertListener(new ViewConvertListener() {
                @Override
                protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                    holder.setOnClickListener(R.id.ivYouHuiQ, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adPresenter.receiveCoupon();
                            SpUtils.put(MainActivity.this, "yhq", false);
                            dialog.dismiss();
                        }
                    });
                }
            }).setWidth(-1).setShowBottom(false).setOutCancel(false).show(getSupportFragmentManager());

        }


    }

    @Override
    public void onAgreementAccepted(Object data, Object version) {
        if (yhqDialog != null) {
            yhqDialog.dismiss();
        }
        SpUtils.put(MainActivity.this, "isShowAgreementNew", true);


    }

    /**
     * Android 8.0 跳转到应用安装设置界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        //注意这个是ACTION_MANAGE_UNKNOWN_APP_SOURCES
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The result returns to onActivityResult under the same request code, where the download
        // starts if resultCode is RESULT_OK.
        startActivityForResult(intent, UpdateChecker.REQUEST_INSTALL_PERMISSION);
    }

    String apkUrl;
    String apkSignature;
    private String updateMessage;
    /**
     * Starts at 0 and is replaced by onUpdateVersionResult.
     */
    int versionCode = 0;

    @Override
    public void onPrizeReceived(EmptyBean emptyBean) {
        ToastUtils.show("领取成功");
    }

    @Override
    public void onDataLoaded(Object obj) {
        // The callback dispatches on the type of the result: an ad list, an invite-code reply, or
        // an alert ad.
        if (obj instanceof ADBean) {
            ADBean adBean = (ADBean) obj;
            // Only the first entry is used, and only if its image text is non-empty; otherwise the
            // source, image and title are reset to empty strings.
            if (AppUtils2.isNotEmpty(adBean.getData()) && !adBean.getData().get(0).getNewImage().isEmpty()) {
                ADBean.DataBean dataBean = adBean.getData().get(0);
                ServerConfig.setAdImage(dataBean.getNewImage());
                ServerConfig.setAdTableId(dataBean.getTableId());
                if (dataBean.getNewSrc().isEmpty()) {
                    ServerConfig.setAdSrc("");
                } else {
                    ServerConfig.setAdSrc(dataBean.getNewSrc());
                }
                if (dataBean.getNewTitle().isEmpty()) {
                    ServerConfig.setAdTitle("");
                } else {
                    ServerConfig.setAdTitle(dataBean.getNewTitle());
                }
            } else {
                ServerConfig.setAdSrc("");
                ServerConfig.setAdImage("");
                ServerConfig.setAdTitle("");
            }
        } else if (obj instanceof  ZYUseInviteCodeBean){
            ZYUseInviteCodeBean useInviteCodeBean  = (ZYUseInviteCodeBean) obj;
            // On failure the invite dialog stays open with the server's message, so another code
            // can be entered.
            if (TextUtils.equals(useInviteCodeBean.getResult(),"true")){
                showToast("邀请码使用成功");
                inviteCodeDialog.dismiss();
            }else {
                showToast(useInviteCodeBean.getErrMsg());
            }
        }else if (obj instanceof AlertGuangGaoBean){
            AlertGuangGaoBean bean = (AlertGuangGaoBean) obj;
            // A null bean or an empty or absent list shows nothing.
            if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                return;
            }
            AlertGuangGaoBean.DataBean data = bean.getData().get(0);
            NiceDialog builder = NiceDialog.init().setLayoutId(R.layout.dialog_main_guanggao);
            builder.setConvertListener(new ViewConvertListener() {
                @Override
                protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                    // The image is center-cropped and then given rounded corners of radius 5
                    // before it fills the body view.
                    Glide.with((Activity) mContext).load(data.getNewImage())
                            .asBitmap()
                            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(mContext), new RoundedCornersTransform(mContext, 5)})
                            .into((ImageView) holder.getView(R.id.body));
                    holder.setOnClickListener(R.id.body, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Types "0" and "1" both open the link when it is non-empty, type "2"
                            // opens the course details, and any other type makes the tap do
                            // nothing.
                            if (TextUtils.equals(data.getAdType(), "0")) {
                                String title = data.getNewTitle();//广告标题
                                String url = data.getNewSrc();//广告链接
                                String tableId = data.getTableId();//广告id
                                if (!TextUtils.isEmpty(url)) {
                                    AdJumpUtils.openUrl(mContext, title, url, tableId);
                                }
                            } else if (TextUtils.equals(data.getAdType(), "1")) {
                                String title = data.getNewTitle();//广告标题
                                String url = data.getNewSrc();//广告链接
                                String tableId = data.getTableId();//广告id
                                if (!TextUtils.isEmpty(url)) {
                                    AdJumpUtils.openUrl(mContext, title, url, tableId);
                                }
                            } else if (TextUtils.equals(data.getAdType(), "2")) {
                                //课程
                                Intent intent = new Intent(mContext, ZYCourseDetailsActivity.class);
                                // targetId must be decimal digits, because Integer.valueOf throws
                                // NumberFormatException on any other text.
                                intent.putExtra("packageId", Integer.valueOf(data.getTargetId()));
                                intent.putExtra("TableId", data.getTableId());
                                startActivity(intent);
                            }
                        }
                    });
                    holder.setOnClickListener(R.id.close_iv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the close icon dismisses this dialog, since touches outside it
                            // are turned off.
                            builder.dismiss();
                        }
                    });
                }
            }).setWidth(-1).setShowBottom(false).setOutCancel(false).show(getSupportFragmentManager());
        }

    }
}
