/*
 * Keeps a counter label in step with an edit field. After each change it shows the field's length
 * over 30, for example "12/30" for twelve characters. The other two callbacks do nothing.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

 class TextCounterWatcher constructor(private var countView: TextView, private var editView: EditText): TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The length is read from editView, not from s, and counts UTF-16 chars of the whole text.
        countView.text = "${editView.text.toString().length}${"/30"}"
    }
}
