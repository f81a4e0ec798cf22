package com.android.live.comment.ui;

/**
 * Told whether a picture's share went out.
 */
public interface OnShareStatusListener {
    void onSuccess();

    void onFail();
}
