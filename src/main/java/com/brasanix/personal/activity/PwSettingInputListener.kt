/*
 * Keeps PWSettingActivity.newPassword equal to the full text each time the password field changes.
 */
package com.brasanix.personal.activity

import com.brasanix.customviews.PasswordEditText

/**
 * 描述：密码设置的输入框监听
 */

internal class PwSettingInputListener(val activity: PWSettingActivity) : PasswordEditText.PasswordListener {
    override fun onTextChanged(result: String) {
         activity.newPassword = result
    }
}
