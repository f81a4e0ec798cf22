/*
 * Keeps a counter view in step with an edit field: after each change it shows the text length over
 * 30, for example 12/30 after twelve characters. The other two callbacks do nothing.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

class CountTextWatcher(private val countView: Ref.ObjectRef<TextView>, private val editView: Ref.ObjectRef<EditText>) : TextWatcher {
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        countView.element!!.text = "${editView.element!!.text.toString().length}/30"
    }
}
