package com.brasanix.personal.dialog;

import android.view.View;

/**
 * The comment dialog's layout grows back when the keyboard closes: the dialog closes with it.
 */
class CommentLayoutChangeListener implements View.OnLayoutChangeListener {
    final CommentDialog dialog;

    CommentLayoutChangeListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom > oldBottom && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
