/*
 * Shows one news article in a WebView and lets the user share it or toggle whether it is saved.
 * initData reads the title, relation id, page URL and share text from the intent, loads the page
 * and asks DetailsPresenter for the article's details. onDetailsLoaded then sets the collection
 * icon from those details. A collection tap goes to DetailsHelper when the user is logged in, and
 * onCollectResult flips the icon on success. The web client shows and hides the loading dialog and
 * swaps in a no-data view when the main page fails. onDestroy takes the WebView apart before the
 * activity ends.
 */
package com.zalronix.anquan.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.customview.share.ShareListener;
import com.zalronix.anquan.customview.share.SharePlatform;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYInformationDetails;
import com.zalronix.anquan.presenter.DetailsHelper;
import com.zalronix.anquan.presenter.DetailsPresenter;
import com.zalronix.anquan.contract.CollectionView;
import com.zalronix.anquan.contract.ConsultationDetailsView;
import com.zalronix.anquan.utils.ShareHelper;

public class ZYConsultationDetailsActivity extends BaseActivity implements ConsultationDetailsView.ConsultationDetailsCallback, CollectionView.CollectionCallback {

    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleRightContentTv;
    @BindView(R.id.top_title_right_collection)
    ImageView topTitleRightCollection;
    @BindView(R.id.activity_consignee_details_wb)
    WebView activityConsigneeDetailsWb;


    private String pageTitle;
    private String url;
    /**
     * Read once in initData, so logging in from the login screen opened here does not change this
     * value until the activity is created again.
     */
    private boolean loggedIn;
    private String relationId;
    private DetailsPresenter detailsPresenter;
    private ZYInformationDetails details;
    private String shareText;
    private String shareUrl;
    private DetailsHelper helper;
    private ShareDialog shareDialog;
    private String extra;

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        pageTitle = getIntent().getStringExtra("Title");
        loggedIn = UserSession.isLogin();
        relationId = getIntent().getStringExtra("RelationId");
        topTitleRightContentTv.setText(pageTitle);
        url = getIntent().getStringExtra("Url");
        shareText = getIntent().getStringExtra("FenXiang");
        // The client must be set before loadUrl so that the first page's start, finish and errors
        // reach it. webClient is a field initializer, so it already exists when initData runs.
        activityConsigneeDetailsWb.setWebViewClient(webClient);
        activityConsigneeDetailsWb.loadUrl(url);
        detailsPresenter = new DetailsPresenter(this, relationId, "31");
        detailsPresenter.loadData();
    }

    /**
     * As a field initializer it exists from construction, before initData attaches it to the
     * WebView.
     */
    private WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the dialog that onPageStarted showed for the same load.
            loadingDialog.hide();

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadingDialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returns the default result, so links open inside this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= 23)
                return;
            activityConsigneeDetailsWb.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a failure of the page itself hides the WebView; failed images, scripts and
            // other subresources leave the page visible.
            if (request.isForMainFrame()) {
                activityConsigneeDetailsWb.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick({R.id.top_title_right_back, R.id.top_title_right_share, R.id.top_title_right_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:
                ZYConsultationDetailsActivity.this.finish();
                break;
            case R.id.top_title_right_share:
                // Each tap creates a new dialog; the field keeps the latest one so the share
                // listener can dismiss it.
                shareDialog = new ShareDialog(this);
                shareDialog.setShareListener(shareListener);
                shareDialog.show();
                break;
            case R.id.top_title_right_collection:
                // Collecting needs a session; a second tap takes the article out again.
                if (!loggedIn) {
                    startActivity(new Intent(this, ZYLoginActivity.class));
                    showToast("请登录");
                } else {
                    // The helper is created on the first logged-in tap and reused after that.
                    if (helper == null)
                        helper = new DetailsHelper(this);
                    helper.collect(relationId);
                }
                break;
            default:
                break;
        }
    }

    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(SharePlatform platform) {
            // TextUtils.isEmpty already covers both null and empty share text.
            if (TextUtils.isEmpty(shareText) || shareText.equals("")) {
                showToast("分享时错误");
            } else {
                // Shares the app name, a fixed share string and the text from the intent to the
                // chosen platform.
                new ShareHelper(ZYConsultationDetailsActivity.this).share(platform.getPlatform(),getString(R.string.app_name),getString(R.string.strShare),shareText);
            }
            // The dialog is dismissed whether or not the share text was present.
            if (shareDialog != null)
                shareDialog.dismiss();
        }
    };


    @Override
    protected void onDestroy() {
        if (activityConsigneeDetailsWb != null) {
            // The WebView is detached from its parent, its loading stopped and JavaScript turned
            // off before destroy. super.onDestroy runs only after that.
            ViewParent parent = activityConsigneeDetailsWb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(activityConsigneeDetailsWb);
            }
            activityConsigneeDetailsWb.stopLoading();
            activityConsigneeDetailsWb.getSettings().setJavaScriptEnabled(false);
            activityConsigneeDetailsWb.clearHistory();
            activityConsigneeDetailsWb.clearView();
            activityConsigneeDetailsWb.removeAllViews();
            activityConsigneeDetailsWb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_consultation_details;
    }

    @Override
    public void onDetailsLoaded(ZYInformationDetails data) {
        details = data;
        // Without data the icon keeps its state. The flag is compared as "1".equals, so a null
        // flag counts as not saved and does not throw.
        if (data.getData() != null)
            topTitleRightCollection.setSelected("1".equals(data.getData().getIsShouCang()));

    }


    @Override
    public void onCollectResult(ZYAddressDelete data) {
        // The server's message is shown for success and failure alike; a null response gives a
        // fixed failure text.
        showToast(data == null ? "收藏失败" : data.getErrMsg());
        // The icon toggles and is not set from the response, so it stays right only while it
        // matches the server's state. For example, a selected icon with a result of "true" becomes
        // unselected.
        if (data != null && "true".equals(data.getResult()))
            topTitleRightCollection.setSelected(!topTitleRightCollection.isSelected());
    }
}
