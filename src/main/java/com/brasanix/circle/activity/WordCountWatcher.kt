/*
 * Keeps a label showing how many characters the edit field holds, out of 30, refreshed after every
 * text change.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * 字数监听
 */
class WordCountWatcher(private val countView: TextView, private val editView: EditText) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Length comes from editView rather than s; for example, 12 characters shows 12/30.
        countView.text = "${editView.text.toString().length}/30"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}//正在输入前调用
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}//正在输入时调用
}
