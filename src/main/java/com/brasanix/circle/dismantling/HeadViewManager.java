package com.brasanix.circle.dismantling;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.webkit.WebView;

import java.util.Stack;

/**
 * Hands out the WebViews the answer headers show their content in. A spare one is made while the
 * main thread is idle (IdlePreloader), so the next header does not wait for it.
 */
public final class HeadViewManager {

    static final Stack<WebView> preloadPool = new Stack<>();

    private static final HeadViewManager INSTANCE = new HeadViewManager();

    private Context context;

    public static HeadViewManager getInstance() {
        return INSTANCE;
    }

    /** A WebView bound to this context: a preloaded one when there is one, else a new one. */
    public WebView createWebView(Context context) {
        this.context = context.getApplicationContext();
        WebView webView = preloadPool.isEmpty() ? createPreloadItem() : preloadPool.pop();
        ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        Looper.myQueue().addIdleHandler(new IdlePreloader(this));
        return webView;
    }

    WebView createPreloadItem() {
        return new WebView(new MutableContextWrapper(context));
    }

    /** Drops the preloaded WebViews. */
    public void clear() {
        for (WebView webView : preloadPool) {
            webView.destroy();
        }
        preloadPool.clear();
    }
}
