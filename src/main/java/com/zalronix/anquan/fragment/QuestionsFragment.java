/*
 * Home question screen: it loads subjects into sliding tabs backed by a ViewPager and shows a
 * message badge, the sign-in state, a rating prompt and a first-run guide. initViews creates three
 * presenters, and all of them report back through onDataLoaded, which tells their replies apart by
 * type. subjects, the pager pages and currentTab stay in step: subjects index i is page i. The
 * selected subject's id is written to UserSession after the first load and on every page change.
 * onResume refreshes the message count and the sign-in state each time the fragment comes back.
 */
package com.zalronix.anquan.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.gyf.immersionbar.ImmersionBar;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MyMsgCenterActivity;
import com.zalronix.anquan.activity.ZYFeedBackActivity;
import com.zalronix.anquan.activity.ZYFuntalkActivity;
import com.zalronix.anquan.activity.ZYLoginActivity;
import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.customview.ClassPopup;
import com.zalronix.anquan.customview.FlowLayout;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.httpbean.MsgCountBean;
import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;
import com.zalronix.anquan.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.anquan.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.anquan.presenter.ChapterPresenter;
import com.zalronix.anquan.presenter.MsgCountPresenter;
import com.zalronix.anquan.sign.MySign;
import com.zalronix.anquan.sign.SignPresenter;
import com.zalronix.anquan.sign.SignInContract;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.MarketUtils;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionsFragment extends BaseFragment implements SignInContract.SignInView {

    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivNotice)
    ImageView ivNotice;
    @BindView(R.id.slTab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vpHome)
    ViewPager vpHome;
    @BindView(R.id.rlTab)
    RelativeLayout rlTop;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.tv_sign_undone)
    TextView tvSignUndone;
    @BindView(R.id.tv_sign_done)
    TextView tvSignDone;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * chapterPresenter loads the subject tabs; msgCountPresenter loads the message counts.
     */
    private ChapterPresenter chapterPresenter;
    private MsgCountPresenter msgCountPresenter;

    /**
     * Subjects in the same order as the pager pages, so subjects.get(position) is the subject
     * shown on page position. The list is empty until the first successful load.
     */
    private ArrayList<ZYSubjectLanMuBean.DataBean> subjects;

    /**
     * Popup from the latest showClassPopup call; its click handlers dismiss whichever popup this
     * field holds at the time of the click.
     */
    private ClassPopup classPopup;

    /**
     * One QuestionsItemFragment per subject, rebuilt on each non-empty subject reply.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Index of the selected page. showClassPopup uses it to highlight that subject.
     */
    private int currentTab = 0;

    private SignPresenter signPresenter;

    @Override
    public void initViews() {
        statusView = multipleStatusView;
        fragments = new ArrayList<>();
        subjects = new ArrayList<>();
        chapterPresenter = new ChapterPresenter(this);
        msgCountPresenter = new MsgCountPresenter(this);
        signPresenter = new SignPresenter(this);
        // 第一次不弹出
        boolean praised = UserSession.hasPraised();
        // times is the count before this open. The stored count becomes times + 1 in every case;
        // the later setOpenCount calls write the same value again.
        int times = UserSession.getOpenCount();
        int nextTimes = times + 1;
        UserSession.setOpenCount(nextTimes);
        if (!praised) {
            // No prompt on the very first open, when the stored count is 0.
            if (times == 0) {
                UserSession.setOpenCount(nextTimes);
            } else {
                // The prompt appears when the count before this open is a multiple of 20, for
                // example 20, 40 or 60, and only while the user has not praised.
                if (times % 20 == 0) {
                    // The dialog has three buttons: open this app's store detail page, open
                    // feedback, or close. Each one dismisses the dialog, and tapping outside it
                    // does not cancel it.
                    NiceDialog.init().setLayoutId(R.layout.dialog_good_praise).setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            holder.setOnClickListener(R.id.tvGoodPraise, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MarketUtils.launchAppDetail(mContext, mContext.getPackageName(), "");
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.tvTuCao, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, ZYFeedBackActivity.class);
                                    mContext.startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.ivDialogClose, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                            .setOutCancel(false)
                            .setWidth(-1)
                            .show(getChildFragmentManager());
                    UserSession.setOpenCount(nextTimes);
                } else {
                    UserSession.setOpenCount(nextTimes);
                }
            }
        }


        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the id as a string so that other screens read the subject of the visible
                // page. This depends on subjects following page order.
                UserSession.setSubjectId("" + subjects.get(position).getSubjectID());
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The count is requested here and again on every onResume.
        msgCountPresenter.getMsgCount();
        // The guide runs while the stored homeGuide value is below 20. On a fresh install the read
        // falls back to 0, so the guide shows; raising guideCode shows it again to users who saw a
        // lower one.
        int guideCode = 20;
        int oldGuideCode = (int) SpUtils.get(mContext, "homeGuide", 0);
        if (oldGuideCode < guideCode) {
            // The three pages highlight the message icon, the tab strip and the more button.
            NewbieGuide.with(this)
                    .alwaysShow(true)
                    .setLabel(String.valueOf(guideCode))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(ivMsg)
                            .setLayoutRes(R.layout.guide_home_1))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(slidingTabLayout)
                            .setLayoutRes(R.layout.guide_home_2))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(rootView.findViewById(R.id.ivMore))
                            .setLayoutRes(R.layout.guide_home_3))
                    .setOnPageChangedListener(new OnPageChangedListener() {
                        @Override
                        public void onPageChanged(int page) {
                            // Once guideCode is saved, the check above fails on later starts and
                            // the guide stays hidden.
                            SpUtils.put(mContext, "homeGuide", guideCode);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment is shown again, for example after returning from the message
        // center or the sign screen, so the badge and the sign labels are current.
        msgCountPresenter.getMsgCount();
        signPresenter.checkSignIn();
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Both branches use dark status bar text and pad viewTop as the title bar; when dark text
        // is not supported, the bar colour is also set to black.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(true).titleBar(viewTop).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.black).titleBar(viewTop).init();
        }
    }

    @OnClick({R.id.ivMsg, R.id.tv_sign_undone, R.id.tv_sign_done, R.id.ivMore, R.id.ivKeFu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivKeFu:
                startActivity(new Intent(mContext, ZYFuntalkActivity.class));
                break;
            case R.id.ivMore:
                // The subject picker opens only after subjects have loaded.
                if (AppUtils2.isNotEmpty(subjects))
                    showClassPopup(mContext, rlTop);
                break;
            case R.id.ivMsg:
                Intent intent = new Intent();
                // Logged-in users open the message center for a result with request code 113;
                // anyone else is sent to login with a toast.
                if (UserSession.isLogin()) {
                    intent.setClass(mContext, MyMsgCenterActivity.class);
                    startActivityForResult(intent, 113);
                } else {
                    intent.setClass(mContext, ZYLoginActivity.class);
                    startActivity(intent);
                    ToastUtils.show("请登录");
                }
                break;
            case R.id.tv_sign_undone:
            // Both sign labels lead to the same place: the sign screen when logged in, otherwise
            // login.
            case R.id.tv_sign_done:
                if (UserSession.isLogin()) {
                    mContext.startActivity(new Intent(mContext, MySign.class));
                } else {
                    mContext.startActivity(new Intent(mContext, ZYLoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The reply arrives in onDataLoaded as a ZYSubjectLanMuBean and builds the tabs.
        chapterPresenter.getChapters(AppConstants.DEFAULT_ZERO);
    }

    @Override
    public void onDataLoaded(Object data) {
        // Replies are told apart by type. Anything else is treated as a message count, and a
        // failed cast there is caught and hides the badge.
        if (data instanceof ZYSubjectLanMuBean) {
            ZYSubjectLanMuBean zySubjectLanMuBean = (ZYSubjectLanMuBean) data;
            if (AppUtils2.isNotEmpty(zySubjectLanMuBean.getData())) {
                String[] tabs = new String[zySubjectLanMuBean.getData().size()];
                // Old pages are cleared so that a reload does not add a second set of pages.
                fragments.clear();
                for (int i = 0; i < zySubjectLanMuBean.getData().size(); i++) {
                    fragments.add(QuestionsItemFragment
                            .newInstance(zySubjectLanMuBean.getData().get(i)
                                    .getSubjectID(), zySubjectLanMuBean.getData().get(i).getName()));
                    tabs[i] = zySubjectLanMuBean.getData().get(i)
                            .getName();
                }
                // The pager opens on the first tab and bolds its title; no page change is reported
                // for it, so its subject is stored below.
                slidingTabLayout.setViewPager(vpHome, tabs, getActivity(),
                        fragments, 0);
                slidingTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
                // subjects is replaced in the same order as the tabs, which keeps index i matched
                // with page i for onPageSelected and the popup.
                subjects.clear();
                subjects.addAll(zySubjectLanMuBean.getData());
                currentTab = 0;
                UserSession.setSubjectId("" + subjects.get(0).getSubjectID());
            }
        } else if (data instanceof ZYIsSignIn) {
            ZYIsSignIn zyIsSignIn = (ZYIsSignIn) data;
            // Any result other than the exact string "true", including null, shows the not-signed
            // label.
            if (TextUtils.equals("true", zyIsSignIn.getResult())) {
                tvSignDone.setVisibility(View.VISIBLE);
                tvSignUndone.setVisibility(View.GONE);
            } else {
                tvSignUndone.setVisibility(View.VISIBLE);
                tvSignDone.setVisibility(View.GONE);
            }
        } else if (data instanceof ZYUseSignIn) {
            ZYUseSignIn zyUseSignIn = (ZYUseSignIn) data;
            // On success the server's message is shown as the toast, and then the labels switch to
            // signed.
            if (TextUtils.equals("true", zyUseSignIn.getResult())) {
                showToast(zyUseSignIn.getErrMsg());
                tvSignDone.setVisibility(View.VISIBLE);
                tvSignUndone.setVisibility(View.GONE);
            } else {
                showToast("签到失败");
                tvSignUndone.setVisibility(View.VISIBLE);
                tvSignDone.setVisibility(View.GONE);
            }
        } else
            try {
                MsgCountBean msgCountBean = (MsgCountBean) data;
                if (AppUtils2.isNotEmpty(msgCountBean.getResultDataX())) {
                    List<MsgCountBean.ResultDataBean> resultDataBeen = msgCountBean.getResultDataX();
                    // Sums messageNum over all rows. For example, rows with 2, 0 and 3 give 5, so
                    // the badge shows; the badge is hidden only when the sum is 0.
                    int allMsgCount = 0;
                    for (int i = 0; i < resultDataBeen.size(); i++) {
                        allMsgCount += resultDataBeen.get(i).getMessageNum();
                    }
                    if (allMsgCount == 0)
                        ivNotice.setVisibility(View.GONE);
                    else
                        ivNotice.setVisibility(View.VISIBLE);
                } else {
                    // An empty or missing list also hides the badge.
                    ivNotice.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ivNotice.setVisibility(View.GONE);
            }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_questions2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the base class's loaded flag when the fragment is destroyed.
        isDataLoaded = false;
    }

    /**
     * Builds a drop-down under parent with one chip per subject, highlighting the chip at
     * currentTab. Tapping a chip moves the pager, whose page listener then updates currentTab and
     * the stored subject id.
     */
    public void showClassPopup(Context context, View parent) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_class_select, null);
        ClassPopup.Builder builder = new ClassPopup.Builder(context);
        classPopup = builder.setView(contentView).create().showAsDropDown(parent, 0, 20);
        // Tapping the title row or the view area closes the popup without changing the page.
        contentView.findViewById(R.id.rlTitle).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        classPopup.dismiss();
                    }
                });
        contentView.findViewById(R.id.view).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        classPopup.dismiss();
                    }
                });
        FlowLayout rvClassPop = contentView.findViewById(R.id.rvClassPop);
        // Chips are created fresh from the current subjects on every call, so the popup always
        // matches the latest load.
        for (int i = 0; i < subjects.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(
                    R.layout.item_pop_class, rvClassPop, false);
            textView.setText(subjects.get(i).getName());
            rvClassPop.addView(textView);
            if (i == currentTab) {
                textView.setBackgroundResource(R.drawable.bg_class_select);
                textView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                textView.setBackgroundResource(R.drawable.bg_class_unselect);
                textView.setTextColor(Color.parseColor("#8F8F8F"));
            }
            // finalI holds this iteration's index for the click listener.
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpHome.setCurrentItem(finalI);
                    classPopup.dismiss();
                }
            });
        }
    }
}
