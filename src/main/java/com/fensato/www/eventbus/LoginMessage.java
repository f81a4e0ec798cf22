package com.fensato.www.eventbus;

/**
 * Posted when a user has logged in, so the open screens reload with the user's data.
 */
public class LoginMessage {
    public LoginMessage() {
    }
}
