/*
 * Shows the user's study report page in a WebView and lets the page open a share dialog. initData
 * applies the WebView settings, asks StudyReportPresenter to load data and registers StudyJsBridge
 * under the name "android". showStudyReport loads the report URL, keeps the share URL, and hides
 * the loading dialog when the page finishes, fails or reaches 60 percent progress. When the page
 * calls callFunction, a ShareDialog appears; picking a platform requests a permission, shares
 * shareUrl through ShareUtils and closes the dialog. onDestroy empties and destroys the WebView.
 */
package com.zalronix.anquan.activity;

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
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.customview.share.ShareListener;
import com.zalronix.anquan.customview.share.SharePlatform;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.StudyReportUrlBean;
import com.zalronix.anquan.httpbean.ZYStudyTime;
import com.zalronix.anquan.presenter.StudyReportPresenter;
import com.zalronix.anquan.contract.StudyReportContract;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.PermissionUtils;
import com.zalronix.anquan.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZYStudyReportActivity extends BaseActivity implements StudyReportContract.StudyReportView {
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    private List<ZYStudyTime.DataBean.QiTianXueXiListBean> studyTimeList;
    private List<String> names;
    private List<String> labels = new ArrayList<>();
    private List<Integer> ids = new ArrayList<>();
    private Map<String, Integer> indexMap = new HashMap<>();
    private int index = 0;
    /**
     * Replaced on each callFunction call, so shareListener always dismisses whichever dialog is
     * current.
     */
    ShareDialog shareDialog;
    /**
     * Set only when the report URL passes the validity check, and read by the share callback at
     * the moment it runs.
     */
    private String shareUrl;

    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(SharePlatform platform) {
            // The share itself runs inside the permission callback, using shareUrl as it stands at
            // that time.
            PermissionUtils.requestPermission(context,8, new PermissionUtils.ActionListener() {
                @Override
                public void onResult(int result) {
                    // The platform name maps to a ShareUtils target code: "QQ" is 0, "QQ空间" 1,
                    // "微信" 2 and "朋友圈" 3. Any other name shares nothing.
                    switch (platform.getName()) {
                        case "QQ":
                            ShareUtils.share(context, 0, shareUrl);
                            break;
                        case "QQ空间":
                            ShareUtils.share(context, 1, shareUrl);
                            break;
                        case "微信":
                            ShareUtils.share(context, 2, shareUrl);
                            break;
                        case "朋友圈":
                            ShareUtils.share(context, 3, shareUrl);
                            break;
                        default:
                            break;
                    }
                }
            });

            // The dialog is dismissed as soon as the permission request is made, not after the
            // share itself.
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.acticity_study_report;
    }

    @Override
    public void initData() {
        // Settings are applied before the presenter is asked for data, so they are in place before
        // any URL is loaded.
        configureWebView();
        topTitleContentTv.setText("学习报告");
        ZYApplicationLike.getInstance().addActivity(this);
        // This activity implements the contract's showStudyReport and showStudyTime to receive
        // what the presenter loads.
        new StudyReportPresenter(this).loadData();
        //定义网页回调接口
        webView.addJavascriptInterface(new StudyJsBridge(), "android");
        // Scroll bars are hidden in both directions, but the page can still scroll.
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    //点击
    @OnClick({R.id.top_title_back, R.id.tvKf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.tvKf:
                startActivity(new Intent(context, ZYFuntalkActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 显示学习报告
     *
     * @param studyReportUrlBean
     */
    @Override
    public void showStudyReport(StudyReportUrlBean studyReportUrlBean) {
        // The loading dialog is shown before the URL check. It is hidden at once for an invalid
        // URL, and otherwise by the page and progress callbacks.
        loadingDialog.show();
        if (AppUtils2.isValidUrl(studyReportUrlBean.getBaoGaoUrl())) {
            // The share link is a separate URL from the report being displayed.
            shareUrl = studyReportUrlBean.getBaoGaoFenXiangUrl();
            webView.loadUrl(studyReportUrlBean.getBaoGaoUrl());
            webView.setWebChromeClient(new StudyWebChromeClient());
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
                public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                    loadingDialog.hide();
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                                WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    loadingDialog.hide();
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load rather than continuing to the page.
                    handler.cancel();
                }
            });
        } else {
            // With an invalid URL nothing is loaded, and the status view switches to its content
            // state.
            loadingDialog.hide();
            multipleStatusView.showContent();
        }
    }

    public class StudyJsBridge {
        // The page calls this on the WebView's own thread: the dialog is made on the UI thread.
        @JavascriptInterface
        public void callFunction() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new dialog is created on every call and replaces the field, so the
                    // listener always dismisses the latest one.
                    shareDialog = new ShareDialog(context);
                    shareDialog.setShareListener(shareListener);
                    shareDialog.show();
                }
            });
        }
    }

    /**
     * Study time results are ignored by this screen.
     */
    @Override
    public void showStudyTime(ZYStudyTime zyStudyTime) {

    }

    private void configureWebView() {
        WebSettings ws = webView.getSettings();
        // JavaScript must be on for the page to reach StudyJsBridge.
        ws.setJavaScriptEnabled(true);
        //无法进行缩放
        ws.setSupportZoom(false);
        //软件自适应网页的大小
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        //设置编码
        ws.setDefaultTextEncodingName("utf-8");
        //支持自动加载图片
        ws.setLoadsImagesAutomatically(true);
        //设置缓存模式
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * 加载进度达到60时隐藏加载框
     */
    class StudyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // This fires on every progress update from 60 upward, so hide may be called several
            // times per load, for example at 60, 80 and 100.
            if (newProgress >= 60) {
                loadingDialog.hide();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            // An empty page is loaded first so the current report stops running before the view is
            // torn down.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // History is cleared, then the view is detached from its parent and destroyed, so the
            // destroyed view is no longer part of the layout.
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulling the field makes any repeat of this block skip the teardown.
            webView = null;
        }
    }
}
