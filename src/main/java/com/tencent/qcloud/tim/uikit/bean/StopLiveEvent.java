package com.tencent.qcloud.tim.uikit.bean;

/** Tells the live pages to close: 1 when the user logged out, 2 when the show was stopped for a violation. */
public class StopLiveEvent {

    private final int type;

    public StopLiveEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
