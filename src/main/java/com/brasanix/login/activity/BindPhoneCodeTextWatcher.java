/*
 * Watches the verification code field and reads the phone field from the activity each time the
 * code changes. It enables the login button and gives it the highlighted background only when the
 * code is exactly 6 characters and the phone exactly 11. Only lengths are checked, not whether the
 * characters are digits; any other state disables the button with the grey background.
 */
package com.brasanix.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brasanix.login.R;

/**
 * The code input of the bind page: login is enabled once the code has 6 digits and the phone 11.
 */
class BindPhoneCodeTextWatcher implements TextWatcher {

    final BindPhoneActivity activity;

    BindPhoneCodeTextWatcher(BindPhoneActivity activity) {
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
        String phone = activity.phoneInput.getText().toString();
        if (s.length() == 6 && !TextUtils.isEmpty(phone) && phone.length() == 11) {
            activity.loginButton.setBackgroundResource(R.drawable.cornors_main_stroke22);
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton.setBackgroundResource(R.drawable.cornors_e5e5e5_solid22);
            activity.loginButton.setEnabled(false);
        }
    }
}
