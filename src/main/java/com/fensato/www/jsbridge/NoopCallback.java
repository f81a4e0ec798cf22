package com.fensato.www.jsbridge;

/**
 * Used when the message from the web page carries no callbackId, so no response is sent back.
 */
class NoopCallback implements BridgeCallback {
    final MessageDispatcher outer;

    NoopCallback(MessageDispatcher o) {
        this.outer = o;
    }

    @Override
    public void onData(String s) {
        // do nothing
    }
}
