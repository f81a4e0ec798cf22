/*
 * After each edit of the topic content, writes the character count into the counter view and asks
 * the activity to recompute its submit state.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.brasanix.circle.R

class CreateTopicTextWatcher(var activity: CreateAndUpdateTopicActivity) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        var editContentCount :TextView = activity!!.findViewById(R.id.editContentCount)
        var editContent:EditText = activity!!.findViewById(R.id.editContent)
        // The length counts UTF-16 chars, so one emoji can count as two.
        editContentCount.text = editContent.text.length.toString()
        activity!!.updateSubmitState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
