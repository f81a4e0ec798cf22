/*
 * Keeps the bind-phone screen's buttons in step with the phone field. After each edit it restyles,
 * enables or disables the code, voice-code and login buttons on the activity it was given. Only
 * afterTextChanged does work; the other two callbacks are empty.
 */
package com.brasanix.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brasanix.login.R;

/**
 * 绑定手机号页面的手机号输入监听类
 */
class BindPhoneTextWatcher implements TextWatcher {

    final BindPhoneActivity activity;

    BindPhoneTextWatcher(BindPhoneActivity activity) {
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
        // Only the length is tested, not the characters. Exactly 11 turns both code buttons pink
        // and enables them, while 10 or 12 turns them gray and disables them.
        if (s.length() == 11) {
            activity.getCodeButton.setBackgroundResource(R.drawable.cornors_ff5266_stroke5);
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setTextColor(activity.pinkColor);
            activity.voiceCodeButton.setTextColor(activity.pinkColor);
            activity.voiceCodeButton.setEnabled(true);
        } else {
            activity.getCodeButton.setBackgroundResource(R.drawable.cornors_c4c4c4_stroke5);
            activity.getCodeButton.setEnabled(false);
            activity.getCodeButton.setTextColor(activity.grayColor);
            activity.voiceCodeButton.setTextColor(activity.grayColor);
            activity.voiceCodeButton.setEnabled(false);
        }
        // Login needs both fields complete at once: an 11-character phone and a 6-character code.
        // A full phone with a 5-character code keeps login disabled. The length test already
        // excludes an empty code.
        if (s.length() == 11 && !TextUtils.isEmpty(activity.codeInput.getText().toString()) && activity.codeInput.getText().toString().length() == 6) {
            activity.loginButton.setBackgroundResource(R.drawable.cornors_main_stroke22);
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton.setBackgroundResource(R.drawable.cornors_e5e5e5_solid22);
            activity.loginButton.setEnabled(false);
        }
    }
}
