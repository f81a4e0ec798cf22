/*
 * Gates the camera and album paths of WeChatActivity behind runtime permissions: if all needed
 * permissions are held it opens the camera or picker at once, otherwise it asks for them, and
 * onPermissionResult, fed from the activity's onRequestPermissionsResult, resumes the same action
 * when every one is granted.
 */
package com.brasanix.personal.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WeChatPermissionHelper {
    /**
     * The camera path also needs both storage permissions; request code 1 ties this set to case 1
     * below.
     */
    private static final String[] cameraPermissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    static void takePhotoWithPermission(WeChatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
            target.openCamera();
        } else {
            ActivityCompat.requestPermissions(target, cameraPermissions, 1);
        }
    }

    private static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",  "android.permission.READ_EXTERNAL_STORAGE"};
    static void pickPhotoWithPermission(WeChatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.openPicker();
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, 2);
        }
    }

    static void onPermissionResult(WeChatActivity target, int requestCode, int[] grantResults) {
        //noinspection SwitchIntDef
        switch (requestCode) {
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCamera();
                }
                break;
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openPicker();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                    target.showStoragePermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
