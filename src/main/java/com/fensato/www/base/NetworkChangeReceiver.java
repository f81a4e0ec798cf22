/*
 * Handles connectivity broadcasts for a base activity. When the active network reports CONNECTED
 * after an error, it restores the content, calls onRetry, shows a toast and clears the error flag.
 * A disconnect shows a toast and sets the flag.
 */
package com.fensato.www.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brasanix.tools.util.ToastUtils;
class NetworkChangeReceiver extends BroadcastReceiver {
    final JGActivityBase activity;

    NetworkChangeReceiver(JGActivityBase baseActivity) {
        activity = baseActivity;
    }

    /**
     * 广播触发
     *
     * @param context 上下文
     * @param intent  意图
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception thrown inside, including from the system service lookup, is swallowed.
        try {
            ConnectivityManager cManager = (ConnectivityManager) context
                    .getSystemService("");
            NetworkInfo info = cManager.getActiveNetworkInfo();
            // No active network marks the error as shown.
            if (info == null) {
                activity.netErrorShown = true;
            }
            switch (info.getState()) {
                case CONNECTED:
                    // Only the first CONNECTED after an error triggers a reload; later ones find
                    // the flag already cleared.
                    if (activity.netErrorShown) {
                        activity.showContent();
                        activity.onRetry();
                        ToastUtils.showToast("");
                        activity.netErrorShown = false;
                    }
                    break;
                case DISCONNECTING:
                case DISCONNECTED:
                    ToastUtils.showToast("");
                    activity.netErrorShown = true;
                    break;
                // Connecting and other states change nothing.
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }
}
