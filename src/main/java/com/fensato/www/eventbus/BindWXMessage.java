package com.fensato.www.eventbus;

/**
 * A WeChat account bound (or not): the type tells which.
 */
public class BindWXMessage {
    private String type;

    public BindWXMessage() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
