package com.fensato.www.eventbus;

/**
 * A question or answer changed; the type tells which list to reload.
 */
public class EventAnswerMessage {
    private int type;

    public EventAnswerMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
