/*
 * Screen that shows one web page. onCreate adds the layout, sets the title from the intent extra
 * "title", and loads the extra "url" in a WebView with JavaScript, zoom, wide viewport and default
 * caching turned on. The WebViewClient returns true for every navigation request, so links inside
 * the page do not load in this view. onDestroy detaches and destroys the WebView before the base
 * class is torn down.
 */
package com.brasanix.zimeihui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.live.R;
import com.fensato.www.base.JGActivityBase;

public class GeneralWebActivity extends JGActivityBase {
    private WebView webView;

    /**
     * This client only calls super, so the page's own title does not replace the screen title.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view,String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be added before initErrorViews looks up the WebView.
        addContentLayout(R.layout.activity_general_web);

        initTitle();

        // initErrorViews assigns webView, so it has to run before initView, which dereferences it.
        initErrorViews();

        initView();

    }

    private void initTitle(){
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        setDefaultBackButton();
    }

    protected void initErrorViews() {
        webView = (WebView) findViewById(R.id.activity_web);
        webView.setWebChromeClient(chromeClient);

    }


    protected void initView() {
        WebSettings webSettings = webView.getSettings();
        // 设置是否可以缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This second call overrides the first, so the effective cache mode is LOAD_DEFAULT.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,String url) {

                // Returning true cancels each navigation inside this WebView, so only the first
                // URL is shown.
                return true;
            }
        });

        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);

    }


    @Override
    public String getTrackName(Context context) {
        return getString(R.string.RulePage);
    }


    @Override
    protected  void onDestroy() {
        if (webView != null) {
            // The view is removed from its parent before it is destroyed, and the field is cleared
            // so this block runs only once.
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

}
