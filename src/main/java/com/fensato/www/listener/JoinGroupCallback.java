package com.fensato.www.listener;

/**
 * Told how joining a circle's group goes: joined, waiting for approval, or failed.
 */
public interface JoinGroupCallback {
    void onSuccess();

    void onPending(String message);

    void onFailure();
}
