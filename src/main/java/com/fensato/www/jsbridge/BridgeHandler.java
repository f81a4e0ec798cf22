package com.fensato.www.jsbridge;

/**
 * Answers the page's calls registered under one handler name.
 */
public interface BridgeHandler {
    void handle(String data, BridgeCallback function);
}
