package com.android.live.bean;

/**
 * One figure of the live stop summary: its name and its value.
 */
public class LiveStopKeyBean {
    private final String key;
    private final String value;

    public LiveStopKeyBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
