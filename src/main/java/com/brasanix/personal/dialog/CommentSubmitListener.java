/*
 * Click handler for the comment dialog's send action. It records a dialog-view event, passes the
 * typed text, comment id and position to the dialog's listener, then closes the dialog.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class CommentSubmitListener implements View.OnClickListener {
    final CommentDialog dialog;

    CommentSubmitListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        // With no listener set, the click is still tracked but the dialog stays open.
        if (dialog.listener != null) {
            dialog.listener.onSend(dialog.commentEdit.getText().toString(), dialog.commentId, dialog.position);
            dialog.dismiss();
        }
    }
}
