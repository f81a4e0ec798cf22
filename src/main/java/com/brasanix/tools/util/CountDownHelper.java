/*
 * CountDownTimer that forwards each tick and the finish to an optional listener and does nothing
 * when none is set.
 */
package com.brasanix.tools.util;

import android.os.CountDownTimer;

public class CountDownHelper extends CountDownTimer {

    private CountDownListener listener;

    public CountDownHelper(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if(listener!=null){
            listener.onFinished();
        }
        // The listener is cleared after finishing, so restarting this timer gives no callbacks
        // until setListener is called again.
        listener = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(listener!=null){
            listener.onTick2(millisUntilFinished);
        }
    }

    public interface CountDownListener{
        void onTick2(long millisUntilFinished);
        void onFinished();
    }
}
