/*
 * Keeps the report screen's submit button, character counter and stored free-text reason in step
 * with the "other" text box after each edit.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.brasanix.circle.R

class ReportOtherTextWatcher(private val activity: ReportActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Only selection 9 takes the typed reason; any other selection disables submit and clears
        // the reason.
        if (activity.selectedPosition == 9) {
            val otherReason = activity.findViewById<EditText>(R.id.other).text.toString()
            // With selection 9, a non-empty text makes submit clickable with the highlighted
            // background, stores the text as the reason and shows its length, so "spam" shows 4;
            // empty text falls back to the disabled state.
            if (!TextUtils.isEmpty(otherReason)) {
                activity.findViewById<TextView>(R.id.releaseReport).isClickable = true
                activity.findViewById<TextView>(R.id.releaseReport).setBackgroundResource(R.drawable.cornors_main_stroke22)
                activity.otherReason = activity.findViewById<EditText>(R.id.other).text.toString()
                activity.findViewById<TextView>(R.id.editOtherCount).text = activity.otherReason.length.toString()
            } else {
                activity.findViewById<TextView>(R.id.releaseReport).isClickable = false
                activity.findViewById<TextView>(R.id.releaseReport).setBackgroundResource(R.drawable.cornors_f4f4f4_solid25)
                activity.otherReason = ""
                activity.findViewById<TextView>(R.id.editOtherCount).text = "0"
            }
        } else {
            // Same disabled state as the empty-text branch: not clickable, grey background, empty
            // reason, counter at 0.
            activity.findViewById<TextView>(R.id.releaseReport).isClickable = false
            activity.findViewById<TextView>(R.id.releaseReport).setBackgroundResource(R.drawable.cornors_f4f4f4_solid25)
            activity.otherReason = ""
            activity.findViewById<TextView>(R.id.editOtherCount).text = "0"
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
