/*
 * Countdown timer that forwards ticks and the finish to an optional listener given through
 * setListener.
 */
package com.brasanix.zimeihui.helper;

import android.os.CountDownTimer;

import com.fensato.www.listener.OnCountDownListener;

public class CountDownHelper extends CountDownTimer {

    private OnCountDownListener listener;

    public CountDownHelper(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if(listener != null)
            listener.onFinish();
        // The listener is dropped after finishing, so a restarted countdown reports nothing until
        // setListener is called again.
        listener = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(listener != null)
            listener.onTick(millisUntilFinished);
    }
}
