/*
 * Handles taps on the push notifications built by UmengNotificationService, each of which sends a
 * broadcast carrying a string "extra". The value "base" only brings the app up: it does a cold
 * launch through the package's launch intent when the process is not alive, and otherwise moves
 * the existing task to the front. Any other value goes to dispatchExtra. That method either routes
 * the value at once on the top activity, or saves it under SpKeys.PUSH_EXTRA before a cold launch.
 */
package com.brasanix.zimeihui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fensato.www.base.ActivityStack;
import com.fensato.www.utils.constants.SpKeys;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.utils.app.AppStatusUtils;

/*
    通过通知进入的 Receiver
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //接收到通知时应做的操作

        //可以在这里进行跳转,但是当应用在后台的时候,需要先在栈前端展示出来,然后再跳转

        String extra = intent.getStringExtra("extra");
        // "base" is the literal that buildDefaultNotification puts in its PendingIntent, so
        // matching it here separates plain notifications from ones carrying a reqPar payload.
        if (extra.equals("base")) {
                if(!AppStatusUtils.isAppAlive(context,context.getPackageName())){
                    PackageManager packageManager = context.getPackageManager();
                    Intent intent2 = packageManager.getLaunchIntentForPackage(context.getPackageName());
                    // NEW_TASK is required to start an activity from a receiver's context, which
                    // is not an activity.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(intent2);
                }else{
                    AppStatusUtils.moveToFront(context);
                }
        } else {

            dispatchExtra(context, extra);

        }

    }


    /**
     * When the app is alive, PushJumpHelper routes the payload on the current activity, after moving the task
     * to the front if it is in the background. When it is not alive, the payload is stored and the
     * app is launched.
     */
    private void dispatchExtra(Context context, String extra) {

        if(AppStatusUtils.isAppAlive(context,context.getPackageName())){
            if(AppStatusUtils.isForeground(context)){
                new PushJumpHelper().route(ActivityStack.getInstance().getTopActivity(),extra);
            }else{
                AppStatusUtils.moveToFront(context);
                new PushJumpHelper().route(ActivityStack.getInstance().getTopActivity(),extra);
            }
        }else{
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            AppPrefs.putString(SpKeys.PUSH_EXTRA, extra);
            context.startActivity(intent);
        }

    }

}
