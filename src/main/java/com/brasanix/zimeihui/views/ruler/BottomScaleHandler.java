/*
 * Passes the ruler's current originValue to its ValueChangeListener whenever computeValue sends a
 * message, so listener calls happen on the thread that created the view, even for values computed
 * during a fling.
 */
package com.brasanix.zimeihui.views.ruler;

import android.os.Handler;
import android.os.Message;

class BottomScaleHandler extends Handler {
    final HorizontalBottomScaleView mHorizontalBottomScaleView;


    BottomScaleHandler(HorizontalBottomScaleView horizontalBottomScaleView) {
        super();
        this.mHorizontalBottomScaleView=horizontalBottomScaleView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (mHorizontalBottomScaleView.valueListener != null) {
            mHorizontalBottomScaleView.valueListener.onValueChanged(mHorizontalBottomScaleView.originValue);
        }
    }
}
