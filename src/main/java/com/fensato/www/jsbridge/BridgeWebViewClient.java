package com.fensato.www.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Puts the bridge's script into each page once it has loaded; subclasses hear of it through
 * onCustomPageFinishd.
 */
public class BridgeWebViewClient extends WebViewClient {
    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.loadUrl("javascript:" + BridgeWebView.BRIDGE_SCRIPT);
        onCustomPageFinishd(view, url);
    }

    public void onCustomPageFinishd(WebView view, String url) {
    }
}
