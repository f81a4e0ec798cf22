package com.fensato.www.eventbus;

/**
 * A user put on (type 0) or taken off (type 1) the black list.
 */
public class BlackListEvent {
    private String userId;
    private int type;

    public BlackListEvent(String userId, int type) {
        this.userId = userId;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
