/*
 * Asks for storage read and write permission for the group list's share dialog. When both are
 * already held, or request code 4 comes back fully granted, it calls the activity's dismissDialog.
 */
package com.brasanix.zimeihui.activity.collage;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 存储权限助手类（拼团列表）：QQ 分享要先有存储权限
 */
final class CollageListPermissionHelper {

    private static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    static void requestStoragePermission(final CollageListActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS)) {
            target.dismissDialog();
        } else {
            // Code 4 pairs this request with the check in onRequestPermissionsResult; the activity
            // receives the result and must pass it on here.
            ActivityCompat.requestPermissions(target, PERMISSIONS, 4);
        }
    }

    static void onRequestPermissionsResult(CollageListActivity target, int requestCode, int[] grantResults) {
        // Another request code, or any permission denied, does nothing.
        if (requestCode == 4 && PermissionUtils.verifyPermissions(grantResults)) {
            target.dismissDialog();
        }
    }
}
