/*
 * Runs once CommentDialog is shown. It moves focus into the dialog's comment field and asks the
 * dialog's InputMethodManager to open the soft keyboard for that field.
 */
package com.brasanix.personal.dialog;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class CommentDialogShowListener implements DialogInterface.OnShowListener {
    final CommentDialog dialog;

    CommentDialogShowListener(CommentDialog commentDialog) {
        this.dialog = commentDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The field is made focusable in touch mode before focus is requested, so the keyboard
        // request targets a view that already holds focus.
        dialog.commentEdit.setFocusableInTouchMode (true);
        // 获取焦点
        dialog.commentEdit.requestFocus ();
        // 调用系统输入法
        dialog.inputMethodManager.showSoftInput (dialog.commentEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
