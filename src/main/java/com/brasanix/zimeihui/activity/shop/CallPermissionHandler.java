/*
 * Handles the CALL_PHONE permission result for OrderDetailsActivity, and only for request code 5:
 * a grant dials the service phone, and a denial may show a tip.
 */
package com.brasanix.zimeihui.activity.shop;

import permissions.dispatcher.PermissionUtils;

final class CallPermissionHandler {
    private static final String[] callPermissions = {"android.permission.CALL_PHONE"};

    static void handleCallPhoneResult(OrderDetailsActivity target, int requestCode, int[] grantResults) {
        if (requestCode == 5) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.callServicePhone();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, callPermissions)) {
                target.showCallPermissionTip();
            }
        }
    }
}
