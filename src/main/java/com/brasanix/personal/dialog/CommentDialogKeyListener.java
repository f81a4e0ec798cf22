/*
 * Back-key handler for CommentDialog that cancels the dialog and leaves every other key untouched.
 */
package com.brasanix.personal.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Cancels the dialog on the first back key press.
 */
class CommentDialogKeyListener implements DialogInterface.OnKeyListener {
    final CommentDialog dialog;

    CommentDialogKeyListener(CommentDialog commentDialog) {
        this.dialog = commentDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 ignores the auto-repeated events produced by holding the
        // key down.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dialog.cancel();
        }
        // Returning false leaves the event unconsumed, so the dialog's default key handling still
        // runs.
        return false;
    }
}
