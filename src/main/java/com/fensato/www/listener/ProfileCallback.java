package com.fensato.www.listener;

/** The outcome of a change to the user's messaging profile or of a request done for it. */
public interface ProfileCallback {
    void onSuccess();

    void error();
}
