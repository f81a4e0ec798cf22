/*
 * Wraps one prize using the same ResultBean type as the prize list, so a drawn prize carries the
 * same fields.
 */
package com.brasanix.personal.entry;

/**
 * The prize one draw won.
 */
public class LuckyDrawData {
    private QueryRewardData.ResultBean result;

    public QueryRewardData.ResultBean getResult() {
        return result;
    }

    public void setResult(QueryRewardData.ResultBean result) {
        this.result = result;
    }
}
