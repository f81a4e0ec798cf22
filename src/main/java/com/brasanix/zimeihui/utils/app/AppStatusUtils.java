/*
 * Tells whether the app is alive or in front, and can bring its task forward, using ActivityStack
 * and ActivityManager. Each check returns false, and moveToFront does nothing, when the system
 * service or its list is unavailable.
 */
package com.brasanix.zimeihui.utils.app;

import android.app.ActivityManager;
import android.content.Context;

import com.fensato.www.base.ActivityStack;

import java.util.List;

/** Whether the app is running and in front, for a tapped notification. */
public class AppStatusUtils {

    /** Alive while one of the app's pages is open. */
    public static boolean isAppAlive(Context context, String packageName) {
        // Both must hold: some activity is on the ActivityStack, and packageName equals this app's
        // package. Any other package name gives false.
        return ActivityStack.getInstance().getTopActivity() != null && context.getPackageName().equals(packageName);
    }

    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, and a missing service also ends in false.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // The first process named after the package decides the answer. A match with any
                // other importance gives false.
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /** Brings the app's task to the front. */
    public static void moveToFront(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 tasks are scanned. The first one whose top activity belongs to this
        // package is moved, with the home task placed behind it; when none matches, nothing
        // happens.
        List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(100);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (task.topActivity != null && task.topActivity.getPackageName().equals(context.getPackageName())) {
                    manager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                    return;
                }
            }
        }
    }
}
