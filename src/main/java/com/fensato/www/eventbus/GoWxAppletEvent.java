package com.fensato.www.eventbus;

/**
 * Asks the main screen to open the WeChat mini program.
 */
public class GoWxAppletEvent {
    public GoWxAppletEvent() {
    }
}
