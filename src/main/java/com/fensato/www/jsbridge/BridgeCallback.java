package com.fensato.www.jsbridge;

/**
 * Receives data passed across the bridge: a page's message, or the answer to one.
 */
public interface BridgeCallback {
    void onData(String data);
}
