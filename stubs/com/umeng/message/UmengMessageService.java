/* Stand-in for the Umeng push SDK's message service (the SDK is not served at a version whose
   classes load on the JVM, and its push channel can't be reached from here). The channel starts
   the app's service with a push message in the intent's "body" extra (see UMessage); the service
   hands each one to onMessage and stops when it has none left. */
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {
    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
