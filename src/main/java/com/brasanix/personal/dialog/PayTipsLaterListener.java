/*
 * Dismisses its PayTipsDialog on click. Unlike the "now" handler, it starts no activity.
 */
package com.brasanix.personal.dialog;

import android.view.View;

class PayTipsLaterListener implements View.OnClickListener {
    final PayTipsDialog dialog;

    PayTipsLaterListener(PayTipsDialog payTipsDialog) {
        this.dialog = payTipsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
