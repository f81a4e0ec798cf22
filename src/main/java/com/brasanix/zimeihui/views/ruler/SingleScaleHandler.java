/*
 * Sends the ruler's originValue to its listener, rounded to one decimal, each time computeValue
 * posts a message; the view's own field keeps the unrounded value.
 */
package com.brasanix.zimeihui.views.ruler;

import android.os.Handler;
import android.os.Message;

class SingleScaleHandler extends Handler {
    final HorizontalSingleScaleView mHorizontalBottomScaleView;
    SingleScaleHandler(HorizontalSingleScaleView horizontalBottomScaleView) {
        super();
        this.mHorizontalBottomScaleView=horizontalBottomScaleView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (mHorizontalBottomScaleView.valueListener!= null) {
            // Scaling by ten, rounding and dividing back keeps one decimal: 2.34 gives 2.3 and
            // 2.36 gives 2.4.
            float ratio=Math.round(mHorizontalBottomScaleView.originValue*10)/10f;
            mHorizontalBottomScaleView.valueListener.onValueChanged(ratio);
        }
    }
}
