package com.fensato.www.eventbus;

/**
 * Posted when a live show is deleted.
 */
public class EventDeleteLive {
    public EventDeleteLive() {
    }
}
