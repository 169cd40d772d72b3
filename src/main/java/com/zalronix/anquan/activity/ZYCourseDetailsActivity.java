/*
 * Shows one course package and drives its purchase flow. initData reads the package and subject
 * ids from the launching intent, builds the two presenters and asks the order presenter for
 * package info. onPayInfo then fills the price, title, schedule and buyer count, picks the
 * purchase button's label, builds the pager once and loads a scaled cover image. A purchase tap
 * acts on that label: open the curriculum, offer the join-and-share dialogs, or ask the course
 * presenter for an order, whose callbacks open order screens. startTime is shared by the exit
 * paths so time on the page is reported at most once per visit.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.CoursePagerAdapter;
import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.contract.CourseContract;
import com.zalronix.anquan.contract.PayContract;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.customview.share.ShareListener;
import com.zalronix.anquan.customview.share.SharePlatform;
import com.zalronix.anquan.fragment.ZYTeacherFragment;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.CreateOrderId;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.IsCreateOrderBean;
import com.zalronix.anquan.httpbean.ZYPayBean;
import com.zalronix.anquan.presenter.CoursePresenter;
import com.zalronix.anquan.presenter.OrderPresenter;
import com.zalronix.anquan.statistics.Analytics;
import com.zalronix.anquan.statistics.DeviceInfo;
import com.zalronix.anquan.statistics.StatisticsEvent;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.HtmlImageLoader;
import com.zalronix.anquan.utils.PermissionUtils;
import com.zalronix.anquan.utils.ShareUtils;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYCourseDetailsActivity extends BaseActivity implements PayContract.PayView, CourseContract.CourseView {


    @BindView(R.id.lnzt_jt_image)
    ImageView lnztJtImage;
    @BindView(R.id.questions_title)
    TextView questionsTitle;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.Price)
    TextView Price;
    @BindView(R.id.purchase)
    TextView purchase;
    @BindView(R.id.ivCourseBg)
    ImageView ivCourseBg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvApplyPeople)
    TextView tvApplyPeople;

    /**
     * Built on the first successful package-info result and reused afterward, so the pager gets
     * exactly one teacher fragment.
     */
    private CoursePagerAdapter courseInfoAdapter;
    private List<Fragment> fragments;

    private String tableId;
    private String packageName;
    private String packageIdText;
    private int packageId;
    private int subjectId;
    /**
     * Set from package info and null until onPayInfo succeeds, so an order screen opened earlier
     * would receive a null price and package name.
     */
    private String price;
    private ShareDialog shareDialog;
    /**
     * Start of the current visit in milliseconds; 0 means the visit was already reported, which
     * reportStudyDuration and onResume both rely on.
     */
    private long startTime;
    private String directoryId;
    private OrderPresenter orderPresenter;
    private CoursePresenter coursePresenter;
    private String teacherImage = "";
    private String courseImage = "";
    private String downloadUrl = "https://sj.qq.com/myapp/detail.htm?apkName=com.zalronix.anquan";
    private int screenWidth;


    @Override
    public void initData() {
        startTime = System.currentTimeMillis();
        ZYApplicationLike.getInstance().addActivity(this);
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width available for the cover image: screen width minus the dp_30 dimension, e.g. 1080
        // px with dp_30 resolving to 90 px gives 990 px.
        screenWidth = dm.widthPixels - (int) mActivity.getResources().getDimension(R.dimen.dp_30);
        Intent intent = getIntent();
        // Missing extras fall back to 0 for the int ids and null for the strings.
        packageId = intent.getIntExtra("packageId", 0);
        tableId = intent.getStringExtra("TableId");
        subjectId = intent.getIntExtra("SubjectID", 0);
        directoryId = intent.getStringExtra("key_directory_id");
        packageIdText = Integer.toString(packageId);
        coursePresenter = new CoursePresenter(this, Integer.toString(packageId));
        orderPresenter = new OrderPresenter(this);
        // The result arrives in onPayInfo, which fills the views and the fields the purchase flow
        // reads.
        orderPresenter.loadPackageInfo(packageIdText);
        // Created here but filled only when onPayInfo builds the adapter.
        fragments = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kecheng;
    }


    @OnClick({R.id.ivKf, R.id.purchase, R.id.lnzt_jt_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivKf:
                reportStudyDuration();
                startActivity(new Intent(this, ZYFuntalkActivity.class));
                break;
            case R.id.lnzt_jt_image:
                finish();
                break;
            case R.id.purchase:
                // Branches on the button's current text, which onPayInfo and onPurchaseResult set;
                // any other label, including the layout's initial one, leads to order creation.
                if (purchase.getText().toString().equals("去学习")) {
                    reportStudyDuration();
                    startActivity(new Intent(this, ZYMyCurriculumActivity.class));
                    // Finishing after opening the curriculum removes this page from the back
                    // stack.
                    finish();
                } else if (purchase.getText().toString().equals("立即报名")) {
                    //立即报名
                    showJoinQqDialog();
                } else {
                    //购买
                    coursePresenter.createOrder(packageId + "");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts timing after an exit path has reported and zeroed startTime, so coming back
        // from another screen begins a new visit.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onEmptyResult(EmptyBean emptyBean) {

    }

    @Override
    public void onIsCreateOrderResult(Object resultBean) {
        // Expects the presenter to pass an IsCreateOrderBean; any other type throws
        // ClassCastException.
        IsCreateOrderBean isCreateOrderBean = (IsCreateOrderBean) resultBean;
        //不存在订单
        if (isCreateOrderBean.getResult().equals("false")) {
            // No existing order, so the order screen receives the package details gathered by
            // onPayInfo instead of an order id.
            Intent intent = new Intent(this, ZYOrderDetailsActivity.class);
            intent.putExtra(AppConstants.KEY_ORDER_TYPE, AppConstants.KEY_ORDER_NO);
            intent.putExtra("packageTypeName", packageName);
            intent.putExtra("Price", price);
            intent.putExtra("packageId", packageId);
            intent.putExtra("TableId", tableId);
            startActivity(intent);
            reportStudyDuration();
        } else {
            // An unpaid order exists; only confirming opens it by id, and timing is reported only
            // on that path.
            ConfirmDialog.newInstance("提示", "您尚有未支付订单，是否跳转到订单详情？", "确认", "取消")
                    .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(mActivity, ZYOrderDetailsActivity.class);
                            intent.putExtra("OrderId", isCreateOrderBean.getOrderId());
                            intent.putExtra("State", "False");
                            startActivity(intent);
                            reportStudyDuration();
                        }
                    })
                    .show(getSupportFragmentManager());
        }
    }

    //课程信息
    @Override
    public void onPayInfo(ZYPayBean payBean) {
        if (payBean.getResult().equals("true")) {
            ZYPayBean.DataBean dataBean = payBean.getData();
            price = dataBean.getPackagePrice();
            Price.setText("¥" + price);
            int yiGouMai = dataBean.getYiGouMai();

            try {
                if (yiGouMai == 1) {
                    purchase.setText("去学习");
                } else {
                    // Only these exact zero spellings count as free, so "0.000" or " 0" keeps the
                    // default label and a tap creates an order.
                    if ("0".equals(price) || "0.0".equals(price) || "0.00".equals(price)) {
                        purchase.setText("立即报名");
                    }
                }
            } catch (Exception e) {

            }
            int buyCount = dataBean.getBuyCount();
            packageName = dataBean.getPackageName();
            tvTitle.setText(packageName);
            tvTime.setText(String.format(mActivity.getString(R.string.course_time), AppUtils2.formatDateRange(dataBean.getStartime(), dataBean.getEndTime()), dataBean.getCourseHour() + ""));
            SpannableString applyText = new SpannableString(String.format(mActivity.getResources()
                    .getString(R.string.applyPeople), buyCount + ""));
            // Colors the first N characters, N being the digit count of buyCount; with 37 buyers
            // the first 2 are colored, which matches the number only when the format string puts
            // it first.
            applyText.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colorRemind)), 0, (buyCount + "").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvApplyPeople.setText(applyText);
            // Stored before the fragment is created below, so getCourseImage and getTeacherImage
            // already return these values by the time it is added.
            courseImage = payBean.getData().getKeChengJieShaoImg();
            teacherImage = payBean.getData().getLaoShiImg();
            if (courseInfoAdapter == null) {
                fragments.add(new ZYTeacherFragment());
                courseInfoAdapter = new CoursePagerAdapter(getSupportFragmentManager(), fragments);
                ((ViewPager) findViewById(R.id.vpCourseInfo)).setAdapter(courseInfoAdapter);
            }

            Glide.with(mActivity)
                    .load(HtmlImageLoader.getImageUrl(courseImage))
                    .asBitmap()
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                            int displayWidth = screenWidth;
                            //获取宽
                            if (bitmap.getWidth() == 0) return;
                            //计算整体缩放比例
                            int displayHeight = (int) (displayWidth * ((double) (bitmap.getHeight()) / (double) (bitmap.getWidth())));
                            if (displayHeight != 0 && displayWidth != 0) {
                                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, displayWidth, displayHeight, false);
                                ivCourseBg.setImageBitmap(scaled);
                            } else {
                                // Height can round down to 0 for a very wide image (990 px against
                                // a 4000×1 source gives 0.2475, cast to 0), and createScaledBitmap
                                // rejects zero sizes, so the original is shown.
                                ivCourseBg.setImageBitmap(bitmap);
                            }
                        }
                    });
        } else {
            // On failure the default label and price text stay and the pager is not built.
            ToastUtils.show(payBean.getErrMsg());
        }
    }

    @Override
    public void onPurchaseResult(EmptyBean emptyBean) {
        if (emptyBean.getResult().equals("true")) {
            // After a successful purchase the same button switches to opening the curriculum.
            purchase.setText("去学习");
        }
    }

    @Override
    public void onExtraResult(Object extra1, Object extra2) {

    }

    @Override
    public void onCreateOrderId(CreateOrderId createOrderId) {
        if (createOrderId.getResult().equals("true")) {
            // A successful response without an order id means no new order was made; isYiCunZai
            // then separates an existing unpaid order from a failure.
            if (createOrderId.getOrderId() != null && !createOrderId.getOrderId().equals("")) {
                //订单生成成功
                String orderId = createOrderId.getOrderId();
                Intent intent = new Intent(this, ZYOrderDetailsActivity.class);
                intent.putExtra("OrderId", orderId);
                intent.putExtra("State", "False");
                startActivity(intent);
                reportStudyDuration();
            } else {

                if (createOrderId.getIsYiCunZai().equals("1")) {
                    ConfirmDialog.newInstance("提示", "您尚有未支付订单，是否跳转到订单详情？", "确认", "取消")
                            .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onClick() {
                                    // This path opens the order list rather than one order, since
                                    // no order id came back.
                                    startActivity(new Intent(mActivity, ZYMyOrderActivity.class));
                                    reportStudyDuration();
                                }
                            })
                            .show(getSupportFragmentManager());
                } else {
                    ToastUtils.show("生成订单号失败");
                }

            }
        } else {
            ToastUtils.show("生成订单号失败");
        }
    }

    /**
     * Reports whole seconds on the page and zeroes startTime so later exits in the same visit skip
     * it; e.g. 125,400 ms elapsed gives 125, as the cast happens before integer division
     * truncates.
     */
    private void reportStudyDuration() {
        if (startTime != 0) {
            Analytics.report(new StatisticsEvent(subjectId, (int) (System.currentTimeMillis() - startTime) / 1000, "O2002_set_meal_page", "O2002_set_meal_page", DeviceInfo.get()));
            startTime = 0;
        }
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public String getCourseImage() {
        return courseImage;
    }

    /**
     * Once the permission request returns, shares the download link on the chosen platform and
     * reports the share for this package through the order presenter.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(SharePlatform platform) {
            PermissionUtils.requestPermission(ZYCourseDetailsActivity.this, 8, new PermissionUtils.ActionListener() {
                @Override
                public void onResult(int requestCode) {
                    // Platform names not listed share nothing but are still reported below.
                    switch (platform.getName()) {
                        case "QQ空间":
                            ShareUtils.share(mActivity, 1, downloadUrl);
                            break;
                        case "微信":
                            ShareUtils.share(mActivity, 2, downloadUrl);
                            break;
                        case "朋友圈":
                            ShareUtils.share(mActivity, 3, downloadUrl);
                            break;
                        case "QQ":
                            ShareUtils.share(mActivity, 0, downloadUrl);
                            break;
                    }
                    orderPresenter.reportShare(packageId + "");
                }
            });
            // Dismisses the share dialog right after the permission request is made, without
            // waiting for its result callback.
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };

    /**
     * The jump action opens a fresh ShareDialog and stores it in shareDialog so shareListener can
     * dismiss it after a platform is picked.
     */
    private void showJoinQqDialog() {
        NiceDialog.init().setLayoutId(R.layout.dialog_join_qq)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        holder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tvJump, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareDialog = new ShareDialog(mActivity);
                                shareDialog.setShareListener(shareListener);
                                shareDialog.show();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(48)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        // Reports any remaining time if no exit path already did; unlike reportStudyDuration it
        // does not zero startTime.
        super.onDestroy();
        if (startTime != 0) {
            Analytics.report(new StatisticsEvent(subjectId, (int) (System.currentTimeMillis() - startTime) / 1000, "O2002_set_meal_page", "O2002_set_meal_page", DeviceInfo.get()));
        }
    }

}
