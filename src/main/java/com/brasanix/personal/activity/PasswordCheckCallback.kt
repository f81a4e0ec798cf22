package com.brasanix.personal.activity

import com.brasanix.customviews.PasswordEditText

/**
 * Keeps the payment password typed on the check page.
 */
internal class PasswordCheckCallback(private val activity: PWCheckActivity) : PasswordEditText.PasswordListener {
    override fun onTextChanged(result: String) {
        activity.password = result
    }
}
