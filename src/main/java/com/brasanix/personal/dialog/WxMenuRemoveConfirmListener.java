/*
 * Handler for the_remove when the menu has status 2. It tracks the click, reports option 2 to the
 * listener when one is set, and then dismisses, the same as WxMenuRemoveListener.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class WxMenuRemoveConfirmListener implements View.OnClickListener {
    final WxAuthorizationMenuDialog dialog;

    WxMenuRemoveConfirmListener(WxAuthorizationMenuDialog wxAuthorizationMenuDialog) {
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
