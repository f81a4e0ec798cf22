/*
 * Click handler for BirthDayTipsDialog that dismisses the dialog first and then, only when the
 * dialog's listener is set, reports the choice through onBirthdaySelected.
 */
package com.brasanix.personal.dialog;

import android.view.View;

class BirthDayTipsConfirmListener implements View.OnClickListener {
    final BirthDayTipsDialog dialog;

    BirthDayTipsConfirmListener(BirthDayTipsDialog birthDayTipsDialog) {
        this.dialog = birthDayTipsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onBirthdaySelected();
        }
    }
}
