/*
 * Reads facts about the device and the installed app, and reaches the clipboard and the phone
 * dialer. Each lookup returns "" or 0 instead of null when the system has no answer, so callers
 * can use the result directly. Several methods are other names for the same lookup and return
 * exactly what it returns.
 */
package com.brasanix.tools.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Facts about the device and the installed app, the clipboard and the phone dialer.
 */
public class DeviceUtil {

    /**
     * The device's ANDROID_ID, which identifies it to the backend and the log upload.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can come back null, so null becomes "" and callers can concatenate the result
        // without a check.
        return id == null ? "" : id;
    }

    /**
     * The same value as getDeviceId, so the device token and the device id are always equal.
     */
    public static String getDeviceToken(Context context) {
        return getDeviceId(context);
    }

    /**
     * Also the device id; the source tag carries no other information.
     */
    public static String getSourceTag(Context context) {
        return getDeviceId(context);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // null comes from packageInfo when the package lookup failed; a manifest without
        // versionName also gives "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersion(Context context) {
        return getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 stands for a failed package lookup.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Looks up this app's own package with no extra flags; null signals the lookup failed, and
     * each caller turns null into its own default.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The store channel the app was built for (manifest meta-data UMENG_CHANNEL), or "".
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and Bundle.getString gives
            // null when the key is absent or holds a non-String value; both cases end as "".
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // A missing clip, an empty clip, or a first item with no text (for example a URI-only
        // clip) all give "".
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void setClipboardText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label; only the plain text is stored.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phoneNumber) {
        // ACTION_DIAL only opens the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // The context may not be an activity, and starting an activity from a non-activity context
        // without NEW_TASK throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Another name for callPhone, which only dials.
     */
    public static void dial(Context context, String phoneNumber) {
        callPhone(context, phoneNumber);
    }
}
