/*
 * Click handler that closes the comment dialog it was built with, and does nothing else with its
 * state.
 */
package com.brasanix.personal.dialog;

import android.view.View;

class CommentDismissListener implements View.OnClickListener {
    final CommentDialog dialog;

    CommentDismissListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
