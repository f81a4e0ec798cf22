package com.fensato.www.eventbus;

/**
 * A WeChat account bound (or not): the type tells which.
 */
public class BindWXMessage {
    private int type;

    public BindWXMessage() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
