/*
 * Loads a study report page and lets the page open a share chooser. initView sets up the WebView
 * and makes the loading dialog before asking the presenter for data. This order matters because
 * showStudyReport shows that dialog at once. When a report URL arrives, the share link is kept and
 * the page loads. The dialog hides on page finish, on any load error or when progress reaches 60.
 * Choosing a share item in the dialog asks for a permission and then shares the kept link on the
 * matching channel. onDestroy empties, detaches and destroys the WebView.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYFuntalkActivity;
import com.zalronix.anquan.customview.LoadingDialog;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.customview.share.SharePlatform;
import com.zalronix.anquan.customview.share.ShareListener;
import com.zalronix.anquan.httpbean.StudyReportUrlBean;
import com.zalronix.anquan.httpbean.ZYStudyTime;
import com.zalronix.anquan.presenter.StudyReportPresenter;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.PermissionUtils;
import com.zalronix.anquan.utils.ShareUtils;
import com.zalronix.anquan.contract.StudyReportContract;

/**
 * Shows the study report in a WebView. The URL comes from StudyReportPresenter, and the page can
 * open a share dialog through the "android" JS bridge.
 */
public class ZYMyReport extends BaseReportFragment implements StudyReportContract.StudyReportView {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.tvKf)
    TextView tvKf;

    private LoadingDialog loadingDialog;


    ShareDialog shareDialog;
    private String shareUrl;

    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(SharePlatform item) {
            // The share dialog is dismissed right after this request is made. The permission
            // result and the share run later through onResult.
            PermissionUtils.requestPermission(mContext, 8, new PermissionUtils.ActionListener() {
                @Override
                public void onResult(int requestCode) {
                    // The item name maps to ShareUtils channels 0–3. Any other name shares
                    // nothing.
                    switch (item.getName()) {
                        case "QQ"://QQ
                            ShareUtils.share(mContext, 0, shareUrl);
                            break;
                        case "QQ空间":
                            ShareUtils.share(mContext, 1, shareUrl);
                            break;
                        case "微信":
                            ShareUtils.share(mContext, 2, shareUrl);
                            break;
                        case "朋友圈":
                            ShareUtils.share(mContext, 3, shareUrl);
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
    public void initView() {

        initWebSettings();
        // Must exist before loadData below, because the report callback shows it straight away.
        loadingDialog = new LoadingDialog(mContext, getString(R.string.strLoading), true, null);
        // The presenter is not kept. Only its callbacks into this fragment (showStudyReport,
        // showStudyTime) carry results back.
        new StudyReportPresenter(this).loadData();
        // The bridge is registered under "android", so page script calls android.callFunction().
        webView.addJavascriptInterface(new ShareJsInterface(), "android");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        tvKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ZYFuntalkActivity.class));
            }
        });
    }


    @Override
    public void showStudyReport(final StudyReportUrlBean studyReportUrlBean) {
        loadingDialog.show();
        // Only a non-empty report URL loads the page. Otherwise the dialog is hidden again and the
        // empty state is shown.
        if (AppUtils2.isNotEmpty(studyReportUrlBean.getBaoGaoUrl())) {
            // The share link is a separate field of the bean from the page URL. Every share
            // channel uses this stored value.
            shareUrl = studyReportUrlBean.getBaoGaoFenXiangUrl();
            webView.loadUrl(studyReportUrlBean.getBaoGaoUrl());
            webView.setWebChromeClient(new ZYMyReport.ReportChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    loadingDialog.hide();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    loadingDialog.hide();
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // 证书无效时不继续加载
                    handler.cancel();
                    // The dialog must also hide on a cancelled SSL load, or it would stay on
                    // screen with no page.
                    loadingDialog.hide();
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    loadingDialog.hide();
                }
            });
        } else {
            loadingDialog.hide();
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void showStudyTime(ZYStudyTime studyTime) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_study_report;
    }

    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 禁止缩放
        webSettings.setSupportZoom(false);
        // Together with overview mode below, this lets a wide page be zoomed out to fit the screen
        // width.
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // 设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置网页图片自动加载
        webSettings.setLoadsImagesAutomatically(true);
        // 设置缓冲的模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    class ReportChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Hides the dialog once the page is 60% loaded. For example, at progress 60 the page
            // shows even though onPageFinished has not fired yet.
            if (newProgress >= 60) {
                loadingDialog.hide();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loads an empty page first to stop content and scripts. The view is then detached
            // from its parent before destroy. It is nulled so the check above skips this block if
            // reached again.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }


    public class ShareJsInterface {
        // 网页通过 android.callFunction() 弹出分享框 (on the WebView's thread: the dialog is made on
        // the UI thread)
        @JavascriptInterface
        public void callFunction() {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Each page call builds a new dialog and overwrites the field. The share
                    // listener therefore dismisses only the most recent one.
                    shareDialog = new ShareDialog(mContext);
                    shareDialog.setShareListener(shareListener);
                    shareDialog.show();
                }
            });
        }
    }
}
