package com.fensato.www.jsbridge;

import android.text.TextUtils;

import java.util.List;

/**
 * <p> Handle the data from web </p> Dispatches each message to its callback or handler
 */
class MessageDispatcher implements BridgeCallback {
    final BridgeWebView webView;

    MessageDispatcher(BridgeWebView o) {
        this.webView = o;
    }

    // data(s) from web
    @Override
    public void onData(String data) {
        List<BridgeMessage> list = null;
        try {
            list = BridgeMessage.parseMessages(data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (list == null || list.size() == 0) {
            return;
        }

        // handle data(s)
        for (int i = 0; i < list.size(); i++) {
            BridgeMessage m = list.get(i);
            String responseId = m.getResponseId();

            // response of the web to a message sent from native
            if (!TextUtils.isEmpty(responseId)) {
                // retrieve callback
                BridgeCallback function = webView.responseCallbacks.get(responseId);
                String responseData = m.getResponseData();
                if (function != null) {
                    function.onData(responseData);
                }
                webView.responseCallbacks.remove(responseId);
                continue;
            }
            BridgeCallback responseFunction = null;
            // if had callbackId
            final String callbackId = m.getCallbackId();
            if (!TextUtils.isEmpty(callbackId)) {
                // generate callback
                responseFunction = new ResponseCallback(this, callbackId);
            } else {
                responseFunction = new NoopCallback(this);
            }

            BridgeHandler handler;
            if (!TextUtils.isEmpty(m.getHandlerName())) {
                handler = webView.messageHandlers.get(m.getHandlerName());
            } else {
                // no handler name given, so use the default handler
                handler = webView.defaultHandler;
            }

            if (handler != null) {
                // handle data if there is handler exist
                handler.handle(m.getData(), responseFunction);
            }
        }
    }
}
