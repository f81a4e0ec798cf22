/*
 * Cancel handler for WxAuthorizationMenuDialog. It tracks the click with the analytics Tracker and
 * dismisses the menu without calling the option listener.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class WxMenuCancelListener implements View.OnClickListener {
    final WxAuthorizationMenuDialog dialog;

    WxMenuCancelListener(WxAuthorizationMenuDialog wxAuthorizationMenuDialog) {
        this.dialog = wxAuthorizationMenuDialog;
    }

    @Override
    public void onClick(View view) {
         Tracker.INSTANCE.trackDialogView(view);
        dialog.dismiss();
    }
}
