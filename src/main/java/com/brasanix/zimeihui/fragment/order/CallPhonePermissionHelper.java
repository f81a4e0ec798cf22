/*
 * Handles results for request code 6 only: granted runs PayingFragment.callPhone, and a denial
 * with no rationale to show, as when the user chose not to be asked again, runs
 * showCallPermissionDenied.
 */
package com.brasanix.zimeihui.fragment.order;

import permissions.dispatcher.PermissionUtils;

final class CallPhonePermissionHelper {

  private static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};

  private static final int CALL_PHONE = 6;

  static void handleCallPhonePermission(PayingFragment target, int requestCode, int[] grantResults) {
    if (requestCode == CALL_PHONE) {
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callPhone();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target,CALL_PHONE_PERMISSIONS)){
        target.showCallPermissionDenied();
      }
    }
  }

}
