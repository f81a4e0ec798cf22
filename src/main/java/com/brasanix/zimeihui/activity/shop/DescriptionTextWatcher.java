/*
 * Keeps the refund note's counter and hint in step with what is typed. Only afterTextChanged acts;
 * the other two callbacks are empty.
 */
package com.brasanix.zimeihui.activity.shop;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Counts the refund note's characters and hides its hint once something is written. */
class DescriptionTextWatcher implements TextWatcher {
    final ApplyRefundActivity activity;

    DescriptionTextWatcher(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the length over 200, e.g. 57 typed characters show "57/200".
        activity.wordCountText.setText(s.length() + "/200");
        // A note that is empty, including one cleared again after typing, shows the hint once
        // more.
        activity.descriptionTipText.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
    }
}
