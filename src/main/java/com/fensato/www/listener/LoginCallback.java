package com.fensato.www.listener;

/** The stages of a login to messaging. */
public interface LoginCallback {
    void loginStart();

    void loginSuccess();

    void loginError();
}
