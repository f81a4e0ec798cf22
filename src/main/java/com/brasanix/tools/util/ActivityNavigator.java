/*
 * Starts an activity named by a class-name string, with an optional Bundle copied in as extras.
 */
package com.brasanix.tools.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brasanix.tools.log.Logger;

public class ActivityNavigator {

    public static boolean launchActivity(Activity context, String className, Bundle data) {
        return launchActivity(context, className, data, -1);
    }

    private static boolean launchActivity(Activity context, String targetName, Bundle data, int code) {
        try {
            // Loads the class before building the intent; only ClassNotFoundException is caught,
            // which logs and returns false, while any other failure from starting propagates.
            Class.forName(targetName);
            Intent intent = new Intent();
            if (data != null) {
                intent.putExtras(data);
            }
            intent.setClassName(context.getApplicationContext(), targetName);
            // A negative code starts the activity without a result; the public overload passes -1,
            // so it always takes this branch.
            if (code < 0) {
                context.startActivity(intent);
            } else {
                context.startActivityForResult(intent, code);
            }
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Logger.info("没有找到=》" + targetName);
            return false;
        }
    }


    public static void openUrlActivity(Activity activity, Bundle data) {
        if (launchActivity(activity, "com.brasanix.zimeihui.activity.home.UrlActivity", data)) {
        }

    }
}
