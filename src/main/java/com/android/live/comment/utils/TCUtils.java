package com.android.live.comment.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Helpers of the live screens: times, pictures, names and the camera's permissions.
 */
public class TCUtils {

    /** Seconds as HH:mm:ss, e.g. 3725 gives 01:02:05. */
    public static String formattedTime(long second) {
        return String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60);
    }

    /** The picture at url, or the default one when there is none or it fails. */
    public static void showPicWithUrl(Context context, ImageView view, String url, int defaultRes) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defaultRes);
            return;
        }
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(defaultRes).error(defaultRes)).into(view);
    }

    /** The picture at url blurred, as a background; the default one when there is none. */
    public static void blurBgPic(Context context, ImageView view, String url, int defaultRes) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defaultRes);
            return;
        }
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 3))
                .placeholder(defaultRes).error(defaultRes)).into(view);
    }

    /** The text cut to length characters and marked with "..." when longer. */
    public static String getLimitString(String source, int length) {
        if (source == null) {
            return "";
        }
        return source.length() > length ? source.substring(0, length) + "..." : source;
    }

    /** True when the camera and the microphone may be used; else asks for them (request 100). */
    public static boolean checkRecordPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 100);
        return false;
    }

    /** Told that the account logged in elsewhere, the user leaves the screen. */
    public static void showKickOut(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("您的账号已在其他设备登录")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
