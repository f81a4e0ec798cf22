/*
 * Carries the type of a circle change and, when built with the two-argument constructor, the
 * circle's id.
 */
package com.fensato.www.eventbus;

/**
 * A change to a circle's members (type 0) or to its applications (type 1).
 */
public class CircleManagerEvent {
    private int type;
    private String circleId;

    /**
     * With this constructor circleId stays null until setCircleId is called.
     */
    public CircleManagerEvent(int type) {
        this.type = type;
    }

    public CircleManagerEvent(int type, String circleId) {
        this.type = type;
        this.circleId = circleId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
}
