/*
 * Closes its BirthDayTipsDialog when the view is clicked. It calls no listener and records no
 * analytics event.
 */
package com.brasanix.personal.dialog;

import android.view.View;

class BirthDayTipsCancelListener implements View.OnClickListener {
    final BirthDayTipsDialog dialog;

    BirthDayTipsCancelListener(BirthDayTipsDialog birthDayTipsDialog) {
        this.dialog = birthDayTipsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
