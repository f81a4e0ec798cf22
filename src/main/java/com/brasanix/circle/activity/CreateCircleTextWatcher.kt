/*
 * Keeps a live character count of the create-circle content field and asks the activity to
 * re-check its submit button after every edit.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.brasanix.circle.R

class CreateCircleTextWatcher(private val activity: CreateCircleActivity) : TextWatcher{

    override fun afterTextChanged(s: Editable?) {
        val textView = activity.findViewById<TextView>(R.id.editContentCount)
        val editText = activity.findViewById<EditText>(R.id.editContent)
        // Reads the length from editContent by id rather than from s, so the count always reflects
        // that field.
        val length = editText.text.length
        textView.text = length.toString()
        // Runs after the counter update on each change, so the button state tracks the current
        // text.
        activity.updateSubmitButton()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
