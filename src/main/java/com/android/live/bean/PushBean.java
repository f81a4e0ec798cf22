package com.android.live.bean;

/**
 * An answer whose result is one plain value, such as a live's like count.
 */
public class PushBean {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
