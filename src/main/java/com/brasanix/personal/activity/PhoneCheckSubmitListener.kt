/*
 * Handles the submit click by showing the captcha dialog on the phone check activity.
 */
package com.brasanix.personal.activity

import android.view.View

internal class PhoneCheckSubmitListener(private val activity: PhoneCheckActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showCaptchaDialog()
    }

}
