package com.fensato.www.listener;

/**
 * Told how a messaging login goes.
 */
public interface LoginCallback {
    void loginStart();

    void loginSuccess();

    void loginError();
}
