package com.fensato.www.listener;

/**
 * Told each tick of a count-down and when it ends.
 */
public interface OnCountDownListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
