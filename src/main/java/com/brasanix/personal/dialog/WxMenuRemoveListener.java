/*
 * Handler for the_remove when the menu has status 1. It tracks the click, passes option 2 to the
 * listener when one is set, and dismisses the menu in either case.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class WxMenuRemoveListener implements View.OnClickListener {
    final WxAuthorizationMenuDialog dialog;

    WxMenuRemoveListener(WxAuthorizationMenuDialog wxAuthorizationMenuDialog) {
        this.dialog = wxAuthorizationMenuDialog;
    }

    @Override
    public void onClick(View view) {
         Tracker.INSTANCE.trackDialogView(view);
        if (dialog.listener != null) {
            dialog.listener.onOptionSelected(2);
        }
        dialog.dismiss();
    }
}
