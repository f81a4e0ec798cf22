package com.fensato.www.eventbus;

/**
 * Posted (sticky) when a new skin configuration is saved.
 */
public class SkinMessage {
    public SkinMessage() {
    }
}
