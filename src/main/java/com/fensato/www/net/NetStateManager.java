/*
 * Keeps one connectivity receiver for each registered context, held in a map so the same context
 * can later be unregistered. Each receiver checks the active network whenever a connectivity
 * broadcast arrives, and shows a toast when there is no network or it is not connected. Calls are
 * expected in pairs: register when a screen starts, unregister with the same context when it ends.
 */
package com.fensato.www.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brasanix.tools.util.ToastUtils;
import com.fensato.www.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Watches the connection for the screens registered with it, and tells the user when it is lost.
 */
public class NetStateManager {
    private static final NetStateManager INSTANCE = new NetStateManager();

    /**
     * Keyed by the context itself, so a context has at most one receiver; a second register for
     * the same context returns early.
     */
    private final Map<Context, BroadcastReceiver> receivers = new HashMap<>();

    public static NetStateManager getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        if (receivers.containsKey(context)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                // A null active network and a network that is present but not connected are both
                // treated as offline.
                if (info == null || !info.isConnected()) {
                    ToastUtils.showToast(context.getString(R.string.network_not_available));
                }
            }
        };
        // The receiver is stored before it is registered, so unregister can always find what
        // register set up.
        receivers.put(context, receiver);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Context context) {
        // remove returns null for a context that was never registered or was already unregistered,
        // so that call does nothing instead of asking the system to unregister an unknown
        // receiver.
        BroadcastReceiver receiver = receivers.remove(context);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
