package com.android.live.bean;

/**
 * The user's last live show, or no result when there is none.
 */
public class LastLiveBean {
    private LiveBean result;

    public LiveBean getResult() {
        return result;
    }

    public void setResult(LiveBean result) {
        this.result = result;
    }
}
