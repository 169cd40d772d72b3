/*
 * Shows a ranking screen for one subject, with a banner carousel above a two-tab pager. The first
 * tab holds MyModeRankFragment and the second AllModeRankFragment, and both are built from the
 * subject id in the launching intent. showBanner fills the carousel from banner entries, and
 * OnBannerClick maps a tapped slide back to its entry, reports the click and navigates. The share
 * button requests share info for the subject, and showData opens a rank dialog. That dialog's
 * share button snapshots its card into shareBitmap and opens a ShareDialog whose listener,
 * shareListener, sends that bitmap to ShareUtils. shareBitmap and shareDialog are fields shared
 * between these callbacks, so sharing works only after the snapshot step has run.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.customview.share.ShareListener;
import com.zalronix.anquan.customview.share.SharePlatform;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.AllModeRankFragment;
import com.zalronix.anquan.fragment.MyModeRankFragment;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ModeShareBean;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.presenter.AdPresenter;
import com.zalronix.anquan.presenter.MyModeRankPresenter;
import com.zalronix.anquan.contract.RankContract;
import com.zalronix.anquan.utils.AdJumpUtils;
import com.zalronix.anquan.utils.GlideImageLoader;
import com.zalronix.anquan.utils.PermissionUtils;
import com.zalronix.anquan.utils.ShareUtils;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ModeRankActivity extends BaseActivity implements OnBannerListener,RankContract.RankView{


    @BindView(R.id.banner)
    Banner banner;

    /**
     * Tab titles in the same order as fragments: index 0 is the MyModeRankFragment tab and index 1
     * the AllModeRankFragment tab.
     */
    private String[] titles = {"我的排名", "全站排名"};

    @BindView(R.id.vpMode)
    ViewPager vpMode;

    @BindView(R.id.slTab)
    SlidingTabLayout slTab;

    private ArrayList<Fragment> fragments;

    private ShareDialog shareDialog;

    /**
     * Snapshot of the rank dialog card, taken when that dialog's share button is pressed. It is
     * null until then, and shareListener refuses to share while it is null.
     */
    private Bitmap shareBitmap;

    private MyModeRankPresenter sharePresenter;

    private int subjectId;

    /**
     * Holds only the entries that have an image, in the same order as bannerImages, so a slide
     * position from the banner indexes straight into this list.
     */
    private List<ZYInformationCarousel.DataBean> bannerList;
    private List<String> bannerImages;
    private AdPresenter bannerPresenter;

    /**
     * Link of the most recently clicked banner entry, overwritten on every click.
     */
    private String currentSrc;

    @Override
    public void initData() {

        // Falls back to subject 3 when the intent carries no subject id; the same id feeds both
        // fragments and the share request.
        subjectId = getIntent().getIntExtra("key_subject_id", 3);
        bannerImages = new ArrayList<>();
        fragments = new ArrayList<>();
        // Registers this activity in the application-wide activity list kept by ZYApplicationLike.
        ZYApplicationLike.getInstance().addActivity(ModeRankActivity.this);

        fragments.add(MyModeRankFragment.newInstance(subjectId));
        fragments.add(AllModeRankFragment.newInstance(subjectId));


        // Binds the tabs to the pager with tab 0 selected, and the next line bolds that first
        // title to mark it as current.
        slTab.setViewPager(vpMode, titles, this, fragments,0);
        slTab.getTitleView(0).getPaint().setFakeBoldText(true);



        sharePresenter = new MyModeRankPresenter(this);

        bannerPresenter=new AdPresenter(this,"112");
        bannerPresenter.loadBanner();

    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_mode;
    }

    @Override
    public void onDataPair(Object data1, Object data2) {

    }


    @Override
    public void onEmpty(EmptyBean emptyBean) {

    }

    /**
     * A null or empty list, or no bound banner, hides the banner instead of showing it blank. Null
     * entries and entries without an image URL are skipped in both bannerImages and bannerList, so
     * a slide's position is its entry's index.
     */
    @Override
    public void showBanner(List<ZYInformationCarousel.DataBean> dataBeans) {

        if(dataBeans!=null&&dataBeans.size()>0&&banner!=null){
            if(bannerList!=null&&bannerList.size()!=0){
                bannerList.clear();
            }
            bannerList=new ArrayList<>();

            if(bannerImages != null && bannerImages.size() != 0){
                bannerImages.clear();
            }

            for (int i = 0; i < dataBeans.size(); i++) {
                ZYInformationCarousel.DataBean dataBean = dataBeans.get(i);
                if(dataBean!=null){
                    String newImage = dataBean.getNewImage();
                    if (!TextUtils.isEmpty(newImage)) {
                        bannerImages.add(newImage);
                        bannerList.add(dataBean);
                    }
                }

            }

            // Slides advance every 3000 ms with auto-play on. setOnBannerListener(this) sends taps
            // to OnBannerClick with a position that indexes bannerImages, and therefore
            // bannerList.
            banner.setBannerStyle(1)
                    .setImageLoader(new GlideImageLoader())
                    .setImages(bannerImages)
                    .setBannerAnimation(Transformer.Default)
                    .setDelayTime(3000)
                    .isAutoPlay(true)
                    .setIndicatorGravity(6)
                    .setOnBannerListener(this)
                    .start();

        }else{
            if(banner!=null){
                banner.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Does nothing when no banner has loaded yet or when the position is outside the filtered
        // list.
        if(bannerList!=null&&position<bannerList.size()){
            ZYInformationCarousel.DataBean dataBean = bannerList.get(position);
            currentSrc = dataBean.getNewSrc();


            // Reports the click for adType "2" always, and for any other type only when it has a
            // non-empty link. Example: an adType "0" entry with an empty link is neither reported
            // nor opened.
            if (TextUtils.equals(dataBean.getAdType(), "2")) {
                bannerPresenter.reportClick(bannerList.get(position).getTableId());
            } else if (!TextUtils.isEmpty(currentSrc)) {
                bannerPresenter.reportClick(bannerList.get(position).getTableId());
            }

            // adType "2" opens ZYCourseDetailsActivity. Type "0" and every other type open the
            // link through AdJumpUtils when it is non-empty.
            if (TextUtils.equals(dataBean.getAdType(), "0")) {
                String title = dataBean.getNewTitle();
                currentSrc = dataBean.getNewSrc();
                String huoDongTypeId = dataBean.getHuoDongTypeId();
                if (!TextUtils.isEmpty(currentSrc)) {

                    AdJumpUtils.openUrl(context, title, currentSrc, huoDongTypeId);

                }
            } else if (TextUtils.equals(dataBean.getAdType(), "2")) {
                Intent intent = new Intent(context, ZYCourseDetailsActivity.class);
                // targetId is parsed with Integer.valueOf into the integer packageId extra, which
                // is passed along with the entry's tableId.
                intent.putExtra("packageId", Integer.valueOf(dataBean.getTargetId()));
                intent.putExtra("TableId", dataBean.getTableId());
                startActivity(intent);
            } else {
                String title = dataBean.getNewTitle();
                String content = dataBean.getNewSrc();
                String huoDongTypeId = dataBean.getHuoDongTypeId();

                if (!TextUtils.isEmpty(content)) {
                    AdJumpUtils.openUrl(context, title, content, huoDongTypeId);
                }


            }

        }


    }

    /**
     * Listeners come from ModeRankActivity_ViewBinding, so only these three ids reach this method.
     */
    @OnClick({R.id.ivBack, R.id.tvKf, R.id.tvShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvKf:
                startActivity(new Intent(context, ZYFuntalkActivity.class));
                break;
            case R.id.tvShare:
                // Asks for share info for the current subject, with the int id sent as a string.
                sharePresenter.loadShareInfo(subjectId+"");
                break;
        }
    }


    /**
     * Runs when a platform is picked in the ShareDialog; shareBitmap must already be set by the
     * rank dialog.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(final SharePlatform platform) {

            // The actual share runs in the permission callback. The ShareDialog is dismissed
            // straight after the request, without waiting for that callback.
            PermissionUtils.requestPermission(ModeRankActivity.this, 8, new PermissionUtils.ActionListener() {
                @Override
                public void onResult(int requestCode) {
                    if(shareBitmap==null){
                        ToastUtils.show("请重试");
                        return;
                    }
                    // 分享图片
                    switch (platform.getName()) {
                        // Each of the four platform names maps to its own numeric code for
                        // ShareUtils.shareImage; any other name shares nothing.
                        case "微信":
                            ShareUtils.shareImage(context, 2,shareBitmap);
                            break;
                        case "朋友圈":
                            ShareUtils.shareImage(context, 3,shareBitmap);
                            break;
                        case "QQ":
                            ShareUtils.shareImage(context, 0,shareBitmap);
                            break;
                        case "QQ空间":
                            ShareUtils.shareImage(context, 1,shareBitmap);
                            break;
                    }

                }
            });


            if (shareDialog != null) {
                shareDialog.dismiss();
            }

        }
    };

    @Override
    public void showData(Object data) {


        // Casts the data to ModeShareBean and opens the dialog only when the result field is the
        // string "true".
        final ModeShareBean shareBean = (ModeShareBean) data;

        if(shareBean.getResult().equals("true")){
            showShareDialog(shareBean);
        }else{
            ToastUtils.show("分享出错");
        }

    }

    /**
     * Builds the rank dialog with NiceDialog, filling rank, beat percentage and accuracy from the
     * bean's data.
     */
    private void showShareDialog(final ModeShareBean shareBean){
        if(shareBean==null){
            return;
        }
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_mode_share)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // The rank shows as a prefix plus the minCi value. The beat line formats
                        // the modeBeatAll2 string resource with jiBai as a string argument.
                        holder.setText(R.id.tvRank,"排名：NO."+shareBean.getData().getMinCi());
                        holder.setText(R.id.tvBeat,String.format(getResources().getString(R.string.modeBeatAll2), shareBean.getData().getJiBai() + "") );
                        holder.setText(R.id.tvZhengQueLv,shareBean.getData().getAccuracys());

                        // rlBG is the card that is captured into shareBitmap.
                        final RelativeLayout layout= holder.getView(R.id.rlBG);

                        holder.setOnClickListener(R.id.tvShare, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareDialog = new ShareDialog(context);
                                shareDialog.setShareListener(shareListener);
                                // The drawing cache is enabled and built before getDrawingCache,
                                // so there is a rendered bitmap to copy. This runs before
                                // dialog.dismiss, while the card is still laid out.
                                layout.setDrawingCacheEnabled(true);
                                layout.buildDrawingCache();
                                shareBitmap = Bitmap.createBitmap(layout.getDrawingCache());
                                // shareDialog is stored in a field so shareListener can dismiss it
                                // after a platform is chosen.
                                shareDialog.show();
                                dialog.dismiss();
                            }
                        });


                        holder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(27)
                .setShowBottom(false)
                .show(getSupportFragmentManager());

    }
}
