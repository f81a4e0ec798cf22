/*
 * Finishes the activity that receives a broadcast whose action equals the string compared here;
 * the base activity registers it in onCreate with a filter on that same string.
 */
package com.fensato.www.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {
    final JGActivityBase activity;

    FinishReceiver(JGActivityBase baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // The Context handed to onReceive is cast to Activity and finished.
        if (action.equals("")) {
            ((Activity) context).finish();
        }
    }
}
