package com.fensato.www.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A web view whose page and app call each other by name. The page sends a JSON array of messages
 * to {@code window.NativeBridge.send}; each goes to the handler registered under its handlerName
 * (or the default handler), and the handler's answer goes back under the message's callbackId.
 * The app calls the page's handlers the same way through callHandler.
 */
public class BridgeWebView extends WebView {
    static final String INTERFACE_NAME = "NativeBridge";
    /** The page's side of the bridge, put into each page when it has loaded. */
    static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0;"
            + "function send(m,cb){if(cb){m.callbackId='cb_'+(++seq);callbacks[m.callbackId]=cb;}"
            + "window.NativeBridge.send(JSON.stringify([m]));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){send({handlerName:n,data:d},cb);},"
            + "send:function(d,cb){send({data:d},cb);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var h=handlers[m.handlerName];if(h)h(m.data,function(r){if(m.callbackId)"
            + "window.NativeBridge.send(JSON.stringify([{responseId:m.callbackId,responseData:r}]));});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    final Map<String, BridgeCallback> responseCallbacks = new HashMap<>();
    final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    BridgeHandler defaultHandler = new DefaultHandler();
    private final MessageDispatcher dispatcher = new MessageDispatcher(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageInterface(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        messageHandlers.remove(handlerName);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler of that name; its answer comes to the callback. */
    public void callHandler(String handlerName, String data, BridgeCallback callback) {
        BridgeMessage m = new BridgeMessage();
        m.setHandlerName(handlerName);
        m.setData(data);
        if (callback != null) {
            String callbackId = "java_cb_" + (++uniqueId);
            responseCallbacks.put(callbackId, callback);
            m.setCallbackId(callbackId);
        }
        dispatchMessage(m);
    }

    /** Passes a message to the page, on the main thread. */
    void dispatchMessage(BridgeMessage m) {
        final String script = "javascript:WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(m.toJson()).replace("%", "%25") + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(script);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(script);
                }
            });
        }
    }

    /** What the page calls: its messages are handled on the main thread. */
    class PageInterface {
        @JavascriptInterface
        public void send(final String messages) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatcher.onData(messages);
                }
            });
        }
    }
}
