/* Stand-in for the Umeng share SDK's entry point. The SDK is not served, and a platform sign-in
   goes through the platform's app and servers, which can't be had here: a sign-in answers on the
   main thread that it can't run here (the SDK's "not installed" error when the platform's app is
   missing, else an authorization failure), and deleting an authorization completes, as none is
   ever kept. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {
    /** What the SDK reports when the platform's app is missing. */
    static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";
    private static final String AUTHORIZE_FAILED = "错误码：2002 错误信息：授权失败----the platform can't be reached from here";

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String error = isInstalled(activity, platform) ? AUTHORIZE_FAILED : NOT_INSTALLED;
        post(() -> {
            listener.onStart(platform);
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(error));
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
        });
    }

    /** Hands a platform app's answer to a pending share or sign-in; the stand-in leaves none pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(appPackage(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static String appPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            default:
                return "com.sina.weibo";
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
