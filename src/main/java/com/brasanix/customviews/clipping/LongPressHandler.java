/*
 * Runs the view's long-click listener when a message with what == 1 arrives, as long as a listener
 * is set. It then detaches the listener again. Every message is reported as handled.
 */
package com.brasanix.customviews.clipping;

import android.os.Handler;
import android.os.Message;

class LongPressHandler implements Handler.Callback {

    final SubsamplingScaleImageView view;

    LongPressHandler(SubsamplingScaleImageView view) {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1 && view.onLongClickListener != null) {
            // Resets the view's touch count before the long click fires.
            view.maxTouchCount = 0;
            // Temporarily hand the listener to the base view so performLongClick reaches it
            view.setSuperOnLongClickListener(view.onLongClickListener);
            view.performLongClick();
            view.setSuperOnLongClickListener(null);
        }
        return true;
    }
}
