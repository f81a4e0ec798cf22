/*
 * Static app helpers: login routing and visitor checks read AppPrefs flags, dialogs and the pay
 * popup are built and shown, and prices, numbers, phone numbers and image URLs are formatted.
 * ActivityManager and ConnectivityManager are queried for foreground and network state. The only
 * shared state is lastClickTime, which isFastClick reads and updates.
 */
package com.brasanix.zimeihui.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.fensato.www.listener.OnConfirmListener;
import com.fensato.www.custom.JGDialogToast;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.router.LoginRouter;
import com.brasanix.zimeihui.views.shop.PayModePopWindow;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class CommonUtils {

    /**
     * Time of the previous isFastClick call in milliseconds; it is 0 until the first call, so that
     * call returns true.
     */
    private static long lastClickTime;
    public static int maxTasks = 100;

    public static void openLoginOrSettings(Activity activity) {
        // When logged in, the login route gets the extra type=setting; otherwise it opens plainly.
        if (AppPrefs.isMarked("isLogin")) {
            LoginRouter.startLogin(activity, "type", "setting");
        } else {
            LoginRouter.startLogin(activity);
        }
    }

    public static boolean isVisitor(Context context) {
        // Roles 0, 1 and 2 count as visitors, as does any user not marked logged in; the context
        // is not read.
        if (AppPrefs.getInt("userRole") == 0 || AppPrefs.getInt("userRole") == 1 || AppPrefs.getInt("userRole") == 2 || !AppPrefs.isMarked("isLogin")) {
            return true;
        }
        return false;
    }

    public static void showConfirmDialog(Context context, String msg, OnConfirmListener callback) {
        JGDialogToast.Builder builder = new JGDialogToast.Builder(context);
        builder.setMessage(msg);
        // The positive button runs the callback and then dismisses; the negative button only
        // records a tracked click and dismisses.
        builder.setPositiveButton("确定", new ConfirmClickListener(callback));
        builder.setNegativeButton("取消", new CancelClickListener());
        builder.create().show();
    }
    //支付方式弹窗
    public static PayModePopWindow showPayModePopup(View parent, Context mContext,double pay, double acount, boolean isBalance,  PayModePopWindow.OnSubmitListener onSubmitListener) {
        PayModePopWindow payModePopWindow = new PayModePopWindow(mContext);
        payModePopWindow.setPayAmount(pay);
        payModePopWindow.setBalance(acount);
        payModePopWindow.setPayListener(onSubmitListener);
        payModePopWindow.showWithAnimation(parent, Gravity.BOTTOM, 0, 0);
        payModePopWindow.setBalanceMode(isBalance);
        return payModePopWindow;
    }

    public static String formatPrice(Double price) {

        // Always two decimals with at least one integer digit: 5 gives "5.00", 0.5 gives "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(price);
    }

    public static String maskPhone(String phone) {

        if (TextUtils.isEmpty(phone)) {
            return "";
        }

        StringBuffer phoneBuffer = new StringBuffer(phone);

        // Characters at indexes 3 to 6 become asterisks, so "12345678901" gives "123****8901"; the
        // phone needs at least three characters.
        phoneBuffer.replace(3, 7, "****");
        return phoneBuffer.toString();

    }

    public static String resizeImageUrl(String url, int width, int height) {

        // Checks run in order and the first match wins; the ".gif" test ignores case and matches
        // anywhere in the URL, so GIFs are never resized.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        //gif是gif图,不需要重新调整大小
        if (url.toLowerCase().contains(".gif")) {
            return url;
        }

        if (url.contains("pic.images.example")) {

            // The thumbnail is bound by the smaller side: width 200 and height 100 append
            // "?imageMogr2/thumbnail/x100", while 100 by 200 appends "?imageMogr2/thumbnail/100x".
            return url + (width > height ? String.format("?imageMogr2/thumbnail/x%d", height) : String.format("?imageMogr2/thumbnail/%dx", width));
        }

        if (url.contains("pic.store.example/group1/M00")) {
            // The extension after the last dot is repeated: ".../a.jpg" at width 200 becomes
            // ".../a.jpg_200x10000.jpg".
            String namePost = url.substring(url.lastIndexOf(".") + 1);

            return url + "_" + width + "x" + 10000 + "." + namePost;
        }
        if (url.contains("media.example")) {
            return url + String.format("?x-oss-process=image/resize,m_lfit,h_%d,w_%d", width, height);
        }

        return url;
    }

    /**
     * 判断app是否在前台显示
     *
     * @param context     Context
     * @param packageName packageName
     */
    public static boolean isAppInForeground(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 running tasks and reports whether any task's base activity belongs to
        // packageName; an empty list gives false.
        List<ActivityManager.RunningTaskInfo> topActivity = activityManager.getRunningTasks(100);
        if (topActivity.size() <= 0) {
            return false;

        }

        for (ActivityManager.RunningTaskInfo runningTaskInfo : topActivity
                ) {

            if (runningTaskInfo.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }

        }
        return false;
    }

    /**
     * activity切换到最前端
     *
     * @param context Context
     */
    public static void bringAppToFront(Context context) {
        // Returns early if this app already has a foreground process; otherwise the first task
        // whose top activity is in this package is moved to the front.
        if (isAppRunningForeground(context)) {
            return;
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> tasksList = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo taskInfo : tasksList
                ) {

            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {

                activityManager.moveTaskToFront(taskInfo.id, 0);
                return;
            }


        }

    }

    /**
     * 判断app是否在处于活动的状态
     */
    public static boolean isAppRunningForeground(Context context) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList
                ) {

            // Matches this app's own process name with foreground importance, so processes with
            // other names are not counted.
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 格式化数字去掉，分割
     */
    public static String formatNumber(double price) {
        // Uses the default locale's format with grouping off: 1234567.5 gives "1234567.5" rather
        // than "1,234,567.5" in an English locale.
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        return format.format(price);
    }

    /**
     * 判断是否有网络连接
     *
     * @param context 上下文
     * @return true if connected to the network
     */
    public static boolean isNetworkConnected(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // An active network is required first; then any network in getAllNetworkInfo in the
            // CONNECTED state gives true.
            if (activeNetwork != null) {
                activeNetwork.isAvailable();
                NetworkInfo[] info = cm.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 防止快速重复点击
     */
    public static boolean isFastClick() {

        boolean flag = false;

        long curClickTime = System.currentTimeMillis();
        // True when at least 1000 ms have passed since the previous call; every call updates
        // lastClickTime, so calls at 5000, 5600 and 6700 ms return true, false, true.
        if ((curClickTime - lastClickTime) >= 1000)

            flag = true;
        lastClickTime = curClickTime;

        return flag;
    }

}
