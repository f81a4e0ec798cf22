/*
 * Closes the given dialog when clicked, after the SafeClickListener base handling runs; the stored
 * activity reference is not used by onClick.
 */
package com.brasanix.customviews.video;

import android.view.View;

import com.brasanix.customviews.dialog.TDialog;
import com.brasanix.tools.SafeClickListener;

class DialogDismissClickListener extends SafeClickListener {
    final VideoPlayActivity activity;
    final TDialog dialog;

    DialogDismissClickListener(VideoPlayActivity activity, TDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        dialog.dismiss();
    }
}
