/*
 * Handles the clear button on the search screen: it empties the keyword field and shows the
 * right-hand text view again.
 */
package com.brasanix.question_answer.activity

import android.widget.EditText
import android.widget.TextView
import com.brasanix.question_answer.R
import com.brasanix.tools.SafeClickListener

class ClearTextClickListener(private val activity: SearchHealthEncyclopediaActivity) : SafeClickListener() {
    override fun onClick(v: android.view.View?) {
        super.onClick(v)
        // Only the clear icon acts; id is read after super.onClick(v) has run.
        if (id == R.id.ivClearText) {
            activity.findViewById<EditText>(R.id.etKey)?.setText("")
            activity.findViewById<TextView>(R.id.tvRight).visibility = android.view.View.VISIBLE
        }
    }
}
