package com.android.live.bean;

import com.alibaba.fastjson.JSON;

/**
 * A mute or unmute sent to the live room (command 6): the member's IM id and the new state.
 */
public class JinYanBean {
    private String imId;
    private boolean mute;

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** The JSON text the room message carries. */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
