/*
 * Handles the "later" button of the membership tip dialog; it only dismisses the dialog.
 */
package com.brasanix.personal.dialog;

import android.view.View;

class MemberTipsLaterClickListener implements View.OnClickListener {
    final MemberTipsDialog dialog;

    MemberTipsLaterClickListener(MemberTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
