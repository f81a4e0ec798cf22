/* Stand-in for the Umeng push SDK's page for a tapped push notification (the SDK is not served at
   a version whose classes load on the JVM, and its push channel can't be reached from here). It is
   opened with the push message in the intent's "body" extra (see UMessage) and hands the intent to
   onMessage once it is created, and again for each new intent. */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        new Handler(Looper.getMainLooper()).post(() -> onMessage(intent));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onMessage(intent);
    }

    public void onMessage(Intent intent) {
    }
}
