package com.fensato.www.listener;

/** The outcome of applying to a circle's group chat: joined, waiting for the owner, or failed. */
public interface JoinGroupCallback {
    void onSuccess();

    void onPending(String message);

    void onFailure();
}
