/*
 * Waits until the password input reaches six characters or more. It then stores the password on
 * the activity and sends it, encrypted, to requestReturn under the paymentPassword key.
 */
package com.zallalin.shop.activity

import com.brasanix.customviews.PasswordEditText
import com.brasanix.tools.PasswordEncryptor
class PaymentPasswordListener(private val activity: CreateOrderActivity) : PasswordEditText.PasswordListener {
    override fun onTextChanged(result: String) {
        if (result.length < 6) return
        activity.payPassword = result
        val params = HashMap<String, Any>().apply {
            put("paymentPassword", PasswordEncryptor.encrypt(activity.payPassword))
        }
        activity.presenter?.requestReturn(params)
    }
}
