/*
 * Handler for the_main when the menu has status 2. It tracks the click, reports option 1 to the
 * listener when one is set, and always dismisses the menu.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class WxMenuMainListener implements View.OnClickListener {
    final WxAuthorizationMenuDialog dialog;

    WxMenuMainListener(WxAuthorizationMenuDialog wxAuthorizationMenuDialog) {
        this.dialog = wxAuthorizationMenuDialog;
    }

    @Override
    public void onClick(View view) {
         Tracker.INSTANCE.trackDialogView(view);
        if (dialog.listener != null) {
            dialog.listener.onOptionSelected(1);
        }
        dialog.dismiss();
    }
}
