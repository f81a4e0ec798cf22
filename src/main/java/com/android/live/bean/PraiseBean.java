package com.android.live.bean;

import com.alibaba.fastjson.JSON;

/**
 * Likes sent to the live room (command 4): who sent them and how many.
 */
public class PraiseBean {
    private String imId;
    private int praiseCount;

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /** The JSON text the room message carries. */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
