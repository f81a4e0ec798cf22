/*
 * Filters typed or pasted text for the ID card field, accepting only characters found in the
 * activity's idCardChars. An x or X is also refused until the field already holds 17 characters,
 * so it can only be the final one. For example, X is rejected after 10 digits but accepted after
 * 17. Returning "" discards the whole inserted text, and null keeps it unchanged.
 */
package com.brasanix.personal.activity

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

import com.brasanix.personal.R

class IdCardInputFilter(private val activity: NameAuthenticationActivity) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): String? {
        val length = source.toString().length
        var i = 0
        while (i < length) {
            if (!activity.idCardChars.contains(source[i].toString())) {
                //将不允许的字符过滤掉
                return ""
            } else {
                // This reads the field's text before the current insertion is applied.
                val phoneNum = activity.findViewById<EditText>(R.id.et_id_card).text.toString()
                if (phoneNum.length < 17 && ("x" == source[i].toString() || "X" == source[i].toString())) {
                    return ""
                }
            }
            i++
        }
        return null
    }
}
