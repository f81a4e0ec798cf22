package com.fensato.www.eventbus;

/**
 * A follow cancelled (type 1) for the user with this id.
 */
public class CareEvent {
    private int type;
    private String id;

    public CareEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
