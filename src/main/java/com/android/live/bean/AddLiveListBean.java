/*
 * Holds one page of LiveBean entries with their total count; result stays null and total stays 0
 * until a setter runs.
 */
package com.android.live.bean;

import java.util.List;

/**
 * One page of the user's live shows.
 */
public class AddLiveListBean {
    private List<LiveBean> result;
    private int total;

    public List<LiveBean> getResult() {
        return result;
    }

    public void setResult(List<LiveBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
