/*
 * Holds one progress dialog: show builds and keeps a new dialog for the activity, and dismiss
 * later hides that kept one.
 */
package com.zallalin.mitao.network.net.dialog;

import android.app.Activity;

/**
 * The progress dialog of one request (DialogTransformers).
 */
public class DialogUtils {

    private CustomProgressDialog dialog;

    public void show(Activity activity) {
        dialog = new CustomProgressDialog.Builder(activity).build();
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show or once the dialog is hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
