/*
 * Hosts a WebView that shows the page named by the "url" intent extra. The "share" and "level"
 * extras choose optional toolbar buttons, and an error layout replaces the page when loading fails
 * or the network is gone. Small listener classes in the package read webView, currentTitle and
 * shareDialog directly. Sharing goes through a share dialog that is built once, then
 * shareWithContent or shareDefaultContent, and ShareResultListener reports the outcome.
 */
package com.brasanix.zimeihui.activity.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fensato.www.base.JGActivityBase;
import com.brasanix.camrea.R;
import com.brasanix.personal.api.PersonalUrls;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.helper.ShareUtils;
import com.brasanix.shop.bean.ShareContent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

@Route(path = "/app/url")
public class UrlActivity extends JGActivityBase {

    /**
     * Read and driven by the reload and back listeners. It is set to null in onDestroy after the
     * view is destroyed.
     */
    WebView               webView;
    private RelativeLayout     errorLayout;
    private TextView           reloadButton;
    private FrameLayout        customViewContainer;
    private String             shareParam = "false";
    /**
     * Holds the last page title that is not empty and not a URL. The back handlers compare it with
     * "我的订单" to decide how far to step back.
     */
    String       currentTitle = "";
    private String             levelParam = "";
    private UMShareListener    shareListener;
    /**
     * Created once by showShareDialog and reused after that. SharePanelItemClickListener dismisses
     * it after each tap.
     */
    Dialog      shareDialog;
    /**
     * Page address taken from the intent. It serves as the default share link and is checked by
     * getTrackName.
     */
    private String             url;

    public UrlActivity(){
        shareListener = new ShareResultListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_url3);
        setLeftButton(new UrlBackClickListener(this), 0);
        shareParam = getIntent().getStringExtra("share");
        // Only the exact string "true" shows the share icon. A missing extra leaves shareParam
        // null, and no icon is added.
        if(shareParam!=null&&shareParam.equals("true")) {
            setRightImageButton(new ShareClickListener(this), 4, Gravity.CENTER, R.drawable.ic_share_two, "ff");
        }

        levelParam = getIntent().getStringExtra("level");
        // Any non-null level extra, even an empty one, becomes the label of a white text button
        // that opens level info.
        if(levelParam != null) {
            setRightTextButtonWithColor(new SharePanelClickListener(this), 4, levelParam, getResources().getColor(R.color.white));
        }

        Logger.info("onUrlActivity====");
        // initErrorViews must run first because it looks up webView, which initView then loads and
        // configures.
        initErrorViews();
        initView();
    }

    protected void initErrorViews() {
        webView = (WebView) this.findViewById(R.id.wv_main2);
        errorLayout = (RelativeLayout) this.findViewById(R.id.lv_error);
        reloadButton = (TextView) this.findViewById(R.id.tv_reload);
        reloadButton.setOnClickListener(new ReloadClickListener(this));
        customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
    }

    private void updateTitle(String text) {
        setTitle(text);
        currentTitle =text;
    }

    @SuppressLint("JavascriptInterface")
    protected void initView() {

        Logger.error("url:\n" + this.getIntent().getStringExtra("url"));
        url =this.getIntent().getStringExtra("url");

        webView.loadUrl(this.getIntent().getStringExtra("url"));

        // The test is strictly greater than LOLLIPOP_MR1 (22), so API 23 and later get a hardware
        // layer and API 22 and earlier get software rendering.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings webSettings = webView.getSettings();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources on API 21 and
            // later.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);//设置运行JS脚本
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                /**
                 * 网络未连接时，显示webView的错误提醒页面。
                 */
                try {
                    // The network check runs after every finished load, so an offline page is
                    // still swapped for the error layout. If the check throws, the page stays
                    // visible.
                    if (isNetworkAvailable(UrlActivity.this)) {
                        errorLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    errorLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug("url\n"+url);
                // Every navigation is consumed by returning true. http and https links load again
                // in this same WebView, while links with other schemes are neither loaded nor
                // handed to another app.
                if(url.startsWith("http:") || url.startsWith("https:") ) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This request-based overload runs on API 23 and later, and the one below serves
                // older versions. Both swap the page for the error layout. This one also fires for
                // failed subresources, not only the main page.
                super.onReceivedError(view, request, error);
                Logger.info("onReceivedError  +++++++");
                webView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.info("onReceivedError+++++++");
                webView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }

        });

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles and titles starting with http, such as a bare address, are skipped,
                // so the toolbar keeps the last readable title.
                if(!TextUtils.isEmpty(title) && !title.startsWith("http")){
                    updateTitle(title);
                }
            }

            // Full-screen view handed over by the page, such as video in full-screen mode. It is
            // null when nothing is showing.
            private View mCustomView;
            private CustomViewCallback mCustomViewCallback;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A second request that arrives while a view is already showing is refused at once
                // by telling its callback the view is hidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                customViewContainer.addView(mCustomView);
                mCustomViewCallback = callback;
                webView.setVisibility(View.GONE);
                // Landscape is kept while the custom view shows, and onHideCustomView restores
                // portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {

                // The WebView is made visible even when no custom view is held, so a stray hide
                // call still leaves the page shown.
                webView.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                }
                mCustomView.setVisibility(View.GONE);
                customViewContainer.removeView(mCustomView);
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }
        };

        webView.setWebChromeClient(wvcc);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait clears full screen and forces the status bar on. Landscape does the reverse, so
        // the custom view fills the screen.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are passed on to the WebView so that it can suspend its own work while
        // the activity is hidden.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the "h5_change_address" flag is set, the page reloads once and the flag is cleared,
        // so later resumes do not reload again.
        if (AppPrefs.isMarked("h5_change_address")) {
            webView.reload();
            AppPrefs.setMarked("h5_change_address", false);
        }
        webView.onResume();
    }

    @Override
    public void onBackPressed() {
        if(webView.canGoBack()) {
            // On the "我的订单" title the system back key jumps back two history entries. When there
            // is no web history, back is left to the base class.
            if(currentTitle!= null && currentTitle.equals("我的订单")){
                // 在“我的订单”页面时后退两页
                webView.goBackOrForward(-2);
            }else {
                webView.goBack();
            }

        }else {
            super.onBackPressed();
        }
    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent before destroy, as WebView expects. Nulling
            // the field marks it as gone.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public void showShareDialog(String title, String content, String url) {
        // The dialog is built only once, so the title, content and url of the first call stay in
        // its listener for every later call.
        if (shareDialog == null) {
            shareDialog = ShareUtils.showShareDialog(this, new SharePanelItemClickListener(this, title, content, url));
        }
        shareDialog.show();
    }

    // 分享内容定义，要分享的网页
    public void shareWithContent(SHARE_MEDIA comfrom,String title, String desc,String httpurl) {
        ShareContent shareContent = new ShareContent();
        shareContent.setContent(desc);
        shareContent.setMtitle(title);
        shareContent.setShare_media(comfrom);
        // The link passes through ShareUtils.appendFullUserParams with the application context
        // before it is shared.
        if (httpurl.endsWith("?")) {
            httpurl = ShareUtils.appendFullUserParams(httpurl,getApplicationContext());
        } else {
            httpurl = ShareUtils.appendFullUserParams(httpurl,getApplicationContext());
        }
        shareContent.setSharUrl(httpurl);
        UMImage image1 = new UMImage(this, com.android.live.R.mipmap.ic_launcher);
        shareContent.setImage(image1);

        ShareAction shareAction = new ShareAction(this);
        // shareListener is passed along, so ShareResultListener reports the result as a toast.
        ShareUtils.share4(shareAction, shareListener, shareContent);

    }

    // 分享内容定义，要分享的网页
    public void shareDefaultContent(SHARE_MEDIA comfrom) {

        // Fixed promotional text is shared along with the page url from the intent, not the page's
        // own title.
        String des = "领红包，专享私人健康服务，十月一期间再也不担心胖三斤！";
        String title = "我正在享受私人健康服务，竟然瘦了，你来吗？";

        ShareContent shareContent = new ShareContent();
        shareContent.setContent(des);
        shareContent.setMtitle(title);
        shareContent.setShare_media(comfrom);
        shareContent.setSharUrl(url);
        UMImage image1 = new UMImage(this, com.android.live.R.mipmap.ic_launcher);
        shareContent.setImage(image1);

        ShareAction shareAction = new ShareAction(this);
        ShareUtils.share4(shareAction, shareListener, shareContent);
    }


    @Override
    public String getTrackName(Context context) {
        if (!TextUtils.isEmpty(url)){
            // Only the qualifications page gets its own tracking name. Any other url, or an empty
            // one, uses the base class's name.
            if (PersonalUrls.QUALIFICATIONS_URL.equals(url)){
                return context.getString(com.android.live.R.string.QualificationPage);
            }
        }
        return super.getTrackName(context);
    }
}
