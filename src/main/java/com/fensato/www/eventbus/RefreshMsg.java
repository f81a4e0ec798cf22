package com.fensato.www.eventbus;

/**
 * Asks the message lists to reload their unread counts.
 */
public class RefreshMsg {
    public RefreshMsg() {
    }
}
