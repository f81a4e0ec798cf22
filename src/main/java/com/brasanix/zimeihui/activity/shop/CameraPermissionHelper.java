/*
 * Asks for camera and storage permissions before the refund form's camera opens.
 * requestCameraPermission opens the camera at once when all three permissions are held, and
 * otherwise asks the system. handleResult, fed from the activity's permission result, then opens
 * the camera or shows a toast.
 */
package com.brasanix.zimeihui.activity.shop;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/** The camera and storage the refund's pictures need: asked once, then the camera opens. */
final class CameraPermissionHelper {
    private static final String[] PERMISSIONS = new String[]{"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    static void requestCameraPermission(ApplyRefundActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS)) {
            target.openCamera();
        } else {
            // Request code 6 is the value handleResult matches, so the two must stay the same.
            ActivityCompat.requestPermissions(target, PERMISSIONS, 6);
        }
    }

    static void handleResult(ApplyRefundActivity target, int requestCode, int[] grantResults) {
        if (requestCode == 6) {
            // verifyPermissions needs every result granted; any denial shows the toast instead.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.openCamera();
            } else {
                target.showCameraPermissionToast();
            }
        }
    }
}
