package com.fensato.www.eventbus;

/**
 * Posted after an action that may earn points, so the points are asked for.
 */
public class PointMessage {
    public PointMessage() {
    }
}
