package com.android.live.bean;

/**
 * The answer to a live show's details.
 */
public class LiveDetailBean {
    private LiveBean result;

    public LiveBean getResult() {
        return result;
    }

    public void setResult(LiveBean result) {
        this.result = result;
    }
}
