package com.brasanix.zimeihui.fragment.order;

import permissions.dispatcher.PermissionUtils;

final class AllOrderCallPhonePermissionHelper {
    private static final String[] CALL_PHONE_PERMISSIONS = {"android.permission.CALL_PHONE"};

    static void handlePermissionResult(AllOrderFragment vendor, int requestCode, int[] grantResults) {
        // Only request code 0 is handled. A denial that may still show a rationale does nothing; a
        // permanent denial calls showCallPermissionDenied.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                vendor.callPhone();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(vendor, CALL_PHONE_PERMISSIONS)) {
                vendor.showCallPermissionDenied();
            }
        }
    }
}
