/*
 * Watches the topic search box: hides a leading hash sign as it is typed, and toggles the clear
 * button.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.brasanix.circle.R

class TopicSearchTextWatcher(private val activity: TopicSearchActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The clear button is shown only while the box has text.
        activity.findViewById<ImageView>(R.id.clearText).visibility = if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.edit).text.toString())) View.GONE else View.VISIBLE
        if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.edit).text.toString()))
            // An emptied box puts the fragment back into mode 1.
            activity.getFragment()?.setMode(1)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A single typed '#' or fullwidth '＃' is deleted at once; the deletion fires this again
        // with count 0, so it does not loop.
        if (before == 0 && count == 1 && (s?.get(start) == '#' || s?.get(start) == '\uff03'))
            activity.findViewById<EditText>(R.id.edit)?.text?.delete(start, start + 1)
    }
}
