package com.brasanix.zimeihui.activity.collage;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 存储权限助手类
 */
final class StoragePermissionHelper {

    private static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    static void requestStoragePermission(final CollagePaySuccessActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS)) {
            target.saveImage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, 4);
        }
    }

    static void handleStorageResult(CollagePaySuccessActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.saveImage();
                }
                break;
            default:
                break;
        }
    }
}
