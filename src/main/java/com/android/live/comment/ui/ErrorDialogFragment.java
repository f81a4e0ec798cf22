/*
 * Builds a one-button alert from the errorMsg argument; pressing the button finishes the host
 * activity.
 */
package com.android.live.comment.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Shows the error (argument errorMsg) that ends the live screen; OK closes it.
 */
public class ErrorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments must have been set before showing, or it returns null and building the
        // dialog throws.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("errorMsg"))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishes the hosting activity rather than only dismissing the dialog.
                        getActivity().finish();
                    }
                })
                .create();
    }
}
