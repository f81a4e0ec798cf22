package com.brasanix.customviews;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies what is typed into the hidden input into the boxes, one character a box, redraws them
 * and tells the listener the whole text.
 */
class PasswordTextWatcher implements TextWatcher {

    final PasswordEditText view;

    PasswordTextWatcher(PasswordEditText view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        for (int i = 0; i < view.length; i++) {
            view.boxes.get(i).text = i < text.length() ? String.valueOf(text.charAt(i)) : "";
        }
        view.invalidate();
        if (view.listener != null) {
            view.listener.onTextChanged(text);
        }
    }
}
