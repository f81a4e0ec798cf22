/*
 * Dialog positive-button handler that calls the stored OnConfirmListener first and only then
 * dismisses, so the callback runs while the dialog is still showing.
 */
package com.brasanix.zimeihui.helper;

import android.content.DialogInterface;

import com.fensato.www.listener.OnConfirmListener;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final OnConfirmListener callback;
    ConfirmClickListener(OnConfirmListener callback) {
        this.callback = callback;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onConfirm();
        dialog.dismiss();
    }
}
