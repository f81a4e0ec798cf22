/*
 * Asks for storage read and write permission before the group-buy detail screen saves its picture.
 * When both are already held, or request code 4 comes back fully granted, it calls saveImage.
 */
package com.brasanix.zimeihui.activity.collage;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 存储权限助手类（拼团商品详情）
 */
final class GoodDetailsPermissionHelper {

    private static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    static void requestStoragePermission(final CollageGoodDetailsActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS)) {
            target.saveImage();
        } else {
            // Code 4 must match the check in onRequestResult, and the activity must forward its
            // permission result there.
            ActivityCompat.requestPermissions(target, PERMISSIONS, 4);
        }
    }

    static void onRequestResult(CollageGoodDetailsActivity target, int requestCode, int[] grantResults) {
        // A denial does not save anything and does not ask again.
        if (requestCode == 4 && PermissionUtils.verifyPermissions(grantResults)) {
            target.saveImage();
        }
    }
}
