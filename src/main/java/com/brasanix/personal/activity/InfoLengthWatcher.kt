/*
 * After every edit, rewrites tvModifySize on the activity as the current length in red followed by
 * a fixed /20, so seven characters show 7/20 with the 7 in red.
 */
package com.brasanix.personal.activity

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.widget.TextView
import com.brasanix.personal.R

/**
 * 自定义TextWatcher，监听文本输入时的字符数变化
 */
class InfoLengthWatcher(private val activity: ModifyInfoActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val tv = StringBuilder().apply {
            append("<font color='#ff412e'>")
            // When s is null, s?.length is null and the builder appends the text null.
            append(s?.length)
            append("</font>")
            append("/20")
        }
        activity.findViewById<TextView>(R.id.tvModifySize).text = Html.fromHtml(tv.toString())
    }
}
