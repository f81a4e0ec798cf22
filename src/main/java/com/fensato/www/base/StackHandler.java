/*
 * Runs the delayed background check that ActivityStack.onActivityPaused posts to the main looper.
 */
package com.fensato.www.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class StackHandler extends Handler {
    final ActivityStack stack;

    StackHandler(ActivityStack stack, Looper looper) {
        super(looper);
        this.stack = stack;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any message triggers the check; an empty page stack after the delay means no page has
        // resumed, and the listener, if set, is told.
        if (stack.pageStack.size() <= 0) {
            if (stack.stackEmptyListener != null) {
                stack.stackEmptyListener.onStackEmpty();
            }
        }
    }
}
