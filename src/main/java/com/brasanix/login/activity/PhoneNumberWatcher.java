/*
 * Watches the phone number field on the login screen and updates two buttons from its length. The
 * get-code button is enabled, with the pink stroke and main color, at exactly 11 characters and
 * greyed out otherwise. The login button is enabled only when the phone has 11 characters and the
 * code field holds exactly 6, the same rule the code field's watcher applies.
 */
package com.brasanix.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brasanix.login.R;

class PhoneNumberWatcher implements TextWatcher {

    final PhoneLoginActivity activity;

    PhoneNumberWatcher(PhoneLoginActivity activity){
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
        // Only the length is tested, so 10 or 12 characters both disable the get-code button.
        if (s.length() == 11) {
            activity.getCodeButton.setBackgroundResource(R.drawable.cornors_ff5266_stroke5);
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setTextColor(activity.mainColor);
        } else {
            activity.getCodeButton.setBackgroundResource(R.drawable.cornors_c4c4c4_stroke5);
            activity.getCodeButton.setEnabled(false);
            activity.getCodeButton.setTextColor(activity.grayColor);
        }
        // The check is repeated here because editing the phone after typing a code must also
        // update the login button. For example, 11 characters plus a 6-character code enable it,
        // and deleting one phone character disables it again.
        if (s.length() == 11 && !TextUtils.isEmpty(activity.codeEdit.getText().toString()) && activity.codeEdit.getText().toString().length() == 6) {
            activity.loginButton.setBackgroundResource(R.drawable.cornors_main_stroke22);
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton.setBackgroundResource(R.drawable.cornors_e5e5e5_solid22);
            activity.loginButton.setEnabled(false);
        }
    }
}
