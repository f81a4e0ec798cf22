/*
 * Dismisses its BirthDayTipsDialog on click. Unlike the confirm handler, it never calls the
 * dialog's listener.
 */
package com.brasanix.personal.dialog;

import android.view.View;

class BirthDayTipsDismissListener implements View.OnClickListener {
    final BirthDayTipsDialog dialog;

    BirthDayTipsDismissListener(BirthDayTipsDialog birthDayTipsDialog) {
        this.dialog = birthDayTipsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
