/*
 * Tracks the app's activities in two stacks. A static stack holds every created activity and is
 * used to finish some or all of them and to end the process. A page stack holds the resumed
 * activities and is used to tell when the app has gone to the background. The base activity pushes
 * itself on creation and removes itself on destruction, and its resume and pause calls feed the
 * page stack. Each pause schedules a main-thread check two seconds later, and a following resume
 * cancels it; if the page stack is still empty when the check runs, the empty-stack listener
 * fires.
 */
package com.fensato.www.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.Stack;

/**
 * 活动管理类，主要在退出app时消除所有活动保证app彻底退出，也可监听和判断app是否还处于可见状态
 */
public class ActivityStack {
    private ActivityStack() {
    }

    /**
     * Eager instance that owns the page stack and handler used by the static onActivityResumed and
     * onActivityPaused; it is a different object from lazyInstance returned by getInstance.
     */
    private static final ActivityStack instance = new ActivityStack();
    private static ActivityStack lazyInstance = null;
    /**
     * Static, so all instances share it; it stays null until the first pushActivity, so methods
     * that read it without a null check need a push first.
     */
    private static Stack<Activity> activityStack;

    public interface StackEmptyListener {
        void onStackEmpty();
    }

    /**
     * Called by StackHandler when the page stack is empty at the delayed check; while null, nobody
     * is told.
     */
    StackEmptyListener stackEmptyListener = null;

    /**
     * 前台页面栈，页面onPause后两秒内没有页面onResume即视为切到后台
     */
    Stack<Activity> pageStack = new Stack<>();
    /**
     * Bound to the main looper so the delayed check runs on the UI thread, where the lifecycle
     * callbacks also run.
     */
    private Handler handler = new StackHandler(this, Looper.getMainLooper());

    /**
     * 注册activity前台和后台监听
     *
     * @param act 执行onResume的activity
     */
    public static void onActivityResumed(Activity act) {
        instance.pageStack.add(act);
        // Cancels any pending background check (message what 0), so a pause followed by a resume
        // within two seconds never reaches the listener.
        instance.handler.removeMessages(0);
    }

    /**
     * 注册activity前台和后台监听
     *
     * @param act 执行onPause的activity
     */
    public static void onActivityPaused(Activity act) {
        instance.pageStack.remove(act);
        // Example: A pauses at 0 ms and B resumes at 300 ms, so the message is removed; if nothing
        // resumes by 2000 ms, StackHandler finds the page stack empty and notifies the listener.
        instance.handler.sendEmptyMessageDelayed(0, 2000);
    }


    /**
     * 单例，返回一个实例
     *
     * @return 单例
     */
    public static ActivityStack getInstance() {
        // Creates lazyInstance on first call; it shares the static activity stack but not the page
        // stack used by the lifecycle hooks.
        if (null == lazyInstance) {
            lazyInstance = new ActivityStack();
        }
        return lazyInstance;
    }

    /**
     * push一个activity到栈中
     *
     * @param activity activity
     */
    public void pushActivity(Activity activity) {
        if (null == activityStack) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取栈顶的activity，先进后出原则
     *
     * @return activity
     */
    public Activity getTopActivity() {
        // Stack.lastElement throws NoSuchElementException when the stack is empty.
        Activity activity = activityStack.lastElement();
        return activity;
    }

    /**
     * 结束一个activity
     *
     * @param activity activity
     */
    public static void finishActivity(Activity activity) {
        if (null != activity) {
            // Removes the reference first, then finishes; Stack.remove on an activity that is not
            // present changes nothing.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Drops the reference without finishing; the base activity calls this from onDestroy so
     * finished activities leave the stack.
     */
    public static void removeActivity(Activity activity) {
        if (null != activity) {
            activityStack.remove(activity);

        }
    }

    /**
     * 通过activity的类结束activity
     *
     * @param cls class
     */
    public static void finishActivitiesOf(Class<?> cls) {
        if (null != activityStack) {
            // The iterator's remove lets entries be dropped mid-loop without
            // ConcurrentModificationException; the class must match exactly, so subclasses of cls
            // are left alone, and null entries are discarded.
            Iterator<Activity> it = activityStack.iterator();
            while (it.hasNext()) {
                Activity activity = it.next();
                if (null == activity) {
                    it.remove();
                } else if (activity.getClass().equals(cls)) {
                    it.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束所有activity
     */
    public void finishAll() {
        // Finishing does not shrink the list during the loop, because removal happens later in
        // onDestroy; the stack is cleared at the end so it is empty at once.
        for (int i = 0, size = activityStack.size(); i < size;
             i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 结束指定的activity之外的所有activity
     *
     * @param cls class
     */
    public void finishAllExcept(Class<?> cls) {

        // Only the last matching activity is kept: for [A1, B, A2] with cls A, B is finished, A1
        // and A2 keep running, and the stack becomes [A2].
        Activity a = null;
        for (int i = 0, size = activityStack.size(); i < size;
             i++) {
            if (null != activityStack.get(i)) {
                if (!activityStack.get(i).getClass().equals(cls)) {
                    activityStack.get(i).finish();
                } else {
                    a = activityStack.get(i);
                }
            }
        }
        activityStack.clear();
        if (a != null) {
            activityStack.add(a);
        }
    }

    /**
     * 结束指定的activity的实例
     *
     * @param cls class
     */
    public void finishInstancesOf(Class<?> cls) {
        // Finishes exact matches but leaves them in the stack; they drop out when their onDestroy
        // calls removeActivity.
        for (int i = 0, size = activityStack.size(); i < size;
             i++) {
            Activity a = activityStack.get(i);
            if (null != a && a.getClass().equals(cls)) {
                a.finish();
            }
        }
    }

    /**
     * 结束所有activity，并结束应用进程
     *
     * @param context Context
     */
    @SuppressWarnings("deprecation")
    public void restartApp(Context context) {
        // Finishes every tracked activity, calls ActivityManager.restartPackage for this package,
        // then ends the process with System.exit(0); any exception is swallowed, so a failure
        // before the exit leaves the process running.
        try {
            //将所有的activity结束
            finishAll();
            //杀死当前应用的进程
            ActivityManager activityMgr = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
        }
    }

}
