/*
 * Click handler that only dismisses the income-tips dialog, with no tracking or navigation.
 */
package com.brasanix.personal.dialog;

import android.view.View;

class IncomeTipsDismissListener implements View.OnClickListener {
    final IncomeTipsDialog dialog;

    IncomeTipsDismissListener(IncomeTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
