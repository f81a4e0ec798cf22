package com.brasanix.personal.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Turns the what-codes sent to this handler into LuckyDrawActivity spin steps: 100 begins, 200
 * cruises, 300 decelerates, 400 finishes the draw and 500 accelerates.
 */
class LuckyDrawHandler extends Handler {
    final LuckyDrawActivity activity;

    LuckyDrawHandler(LuckyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other code is ignored, and messages run on the Looper of the thread that created
        // this handler.
        switch (msg.what) {
            case 100:
                activity.beginSpin();
                break;
            case 200:
                activity.cruiseSpin();
                break;
            case 300:
                activity.decelerateSpin();
                break;
            case 400:
                activity.onDrawFinished();
                break;
            case 500:
                activity.accelerate();
                break;
        }
    }
}
