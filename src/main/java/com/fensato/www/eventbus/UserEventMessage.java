package com.fensato.www.eventbus;

/**
 * A change of the user's profile; the status tells which.
 */
public class UserEventMessage {
    private int status;

    public UserEventMessage(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
