package com.android.live.bean;

/**
 * The answer to creating a live show from the user's list.
 */
public class CreateLiveModeBean {
    private LiveBean result;

    public LiveBean getResult() {
        return result;
    }

    public void setResult(LiveBean result) {
        this.result = result;
    }
}
