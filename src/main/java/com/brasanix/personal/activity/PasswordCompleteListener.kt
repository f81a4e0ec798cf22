/*
 * Waits until the entered code is at least six characters, then stores it on the activity and
 * sends the regain request.
 */
package com.brasanix.personal.activity

import com.brasanix.customviews.PasswordEditText

internal class PasswordCompleteListener(private val activity: PhoneCheckActivity) : PasswordEditText.PasswordListener {
    override fun onTextChanged(result: String) {
        if (result.length < 6) {
            return
        }

        activity.code = result
        activity.sendRegainRequest()
    }
}
