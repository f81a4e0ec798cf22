package com.fensato.www.eventbus;

/**
 * The unread count of a message type for the main screen's badge.
 */
public class EventMainMessage {
    private int type;
    private int count;

    public EventMainMessage(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
