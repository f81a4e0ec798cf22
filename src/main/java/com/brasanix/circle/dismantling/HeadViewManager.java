package com.brasanix.circle.dismantling;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import com.fensato.www.jsbridge.BridgeWebView;

import java.util.Stack;

/**
 * Hands out the WebViews the answer headers show their content in. A spare one is made while the
 * main thread is idle (IdlePreloader), so the next header does not wait for it.
 */
public final class HeadViewManager {

    static final Stack<BridgeWebView> preloadPool = new Stack<>();

    private static final HeadViewManager INSTANCE = new HeadViewManager();

    private Context context;

    public static HeadViewManager getInstance() {
        return INSTANCE;
    }

    /** A WebView bound to this context: a preloaded one when there is one, else a new one. */
    public BridgeWebView createWebView(Context context) {
        this.context = context.getApplicationContext();
        BridgeWebView webView = preloadPool.isEmpty() ? createPreloadItem() : preloadPool.pop();
        ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        Looper.myQueue().addIdleHandler(new IdlePreloader(this));
        return webView;
    }

    BridgeWebView createPreloadItem() {
        return new BridgeWebView(new MutableContextWrapper(context));
    }

    /** Drops the preloaded WebViews. */
    public void clear() {
        for (BridgeWebView webView : preloadPool) {
            webView.destroy();
        }
        preloadPool.clear();
    }
}
