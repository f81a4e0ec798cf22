package com.fensato.www.listener;

/**
 * Told whether the messaging profile was changed.
 */
public interface ProfileCallback {
    void onSuccess();

    void error();
}
