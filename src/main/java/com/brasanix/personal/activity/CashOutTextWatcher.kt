/*
 * Watches the cash-out amount box and switches the confirm button between an enabled and a
 * disabled look after every edit. The other two TextWatcher callbacks do nothing, so only the
 * final text counts.
 */
package com.brasanix.personal.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.brasanix.personal.R

class CashOutTextWatcher(private val activity: CashOutActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        val etMoney = activity.findViewById<EditText>(R.id.et_money)
        // The empty check comes first; text that does not parse as a number counts as zero. Confirm is
        // enabled only for an amount above zero.
        if (!TextUtils.isEmpty(etMoney.text.toString()) && (etMoney.text.toString().toFloatOrNull() ?: 0f) > 0) {
            activity.findViewById<TextView>(R.id.tv_sure).setBackgroundResource(R.drawable.tv_bg_reflect)
            activity.findViewById<TextView>(R.id.tv_sure).setTextColor(activity.resources.getColor(R.color.white))
            activity.findViewById<TextView>(R.id.tv_sure).isEnabled = true
        } else {
            // Empty text, "0", and text such as "abc" all land here, so confirm stays disabled
            // until a positive amount is typed.
            activity.findViewById<TextView>(R.id.tv_sure).setBackgroundResource(R.drawable.cornors_e5e5e5_solid22)
            activity.findViewById<TextView>(R.id.tv_sure).setTextColor(activity.resources.getColor(R.color.color_999999))
            activity.findViewById<TextView>(R.id.tv_sure).isEnabled = false
        }
    }
}
