/*
 * Enables the comment dialog's send button only while the input, once trimmed, is not empty, by
 * writing to the dialog's sendView after each edit.
 */
package com.brasanix.personal.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The send button of the comment dialog works only with some text.
 */
class CommentTextWatcher implements TextWatcher {
    final CommentDialog dialog;

    CommentTextWatcher(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means input made only of spaces or line breaks, such as "  ", leaves the button
        // disabled.
        dialog.sendView.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
