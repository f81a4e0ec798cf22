/*
 * Sends a tap to the given PayCompletedActivity's back handling, as if the back key were pressed.
 */
package com.brasanix.zimeihui.activity.shop;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PayCompletedActivity activity;

    BackClickListener(PayCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
