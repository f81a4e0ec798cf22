/*
 * Watches the verification code field on the phone login screen. It enables the login button only
 * when the code has exactly 6 characters and the phone field has exactly 11; otherwise it disables
 * the button and shows the grey background.
 */
package com.brasanix.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brasanix.login.R;

class PhoneCodeWatcher implements TextWatcher {

    final PhoneLoginActivity activity;

    PhoneCodeWatcher(PhoneLoginActivity activity){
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
        // Only lengths are tested, not digit content; the isEmpty check is already covered by the
        // length 11 test. For example, code 12345 with an 11-character phone keeps the button
        // disabled.
        if (s.length() == 6 && !TextUtils.isEmpty(activity.phoneEdit.getText().toString()) && activity.phoneEdit.getText().toString().length() == 11) {
            activity.loginButton.setBackgroundResource(R.drawable.cornors_main_stroke22);
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton.setBackgroundResource(R.drawable.cornors_e5e5e5_solid22);
            activity.loginButton.setEnabled(false);
        }
    }
}
