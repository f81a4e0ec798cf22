/* Stand-in for the Umeng push SDK's Meizu channel receiver (not served, and Meizu's push service
   can't be reached from here). A push message broadcast to it is handed on, as the channel does,
   to the app's push message service: the app's service that extends UmengMessageService. */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.umeng.message.UmengMessageService;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceInfo[] services;
        try {
            services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        for (ServiceInfo service : services == null ? new ServiceInfo[0] : services) {
            if (isMessageService(service.name)) {
                context.startService(new Intent(intent).setClassName(context, service.name));
                return;
            }
        }
    }

    private static boolean isMessageService(String name) {
        try {
            return UmengMessageService.class.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
