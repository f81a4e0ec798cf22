/*
 * Handles clicks on the in-circle search screen: back and right both close the screen, and
 * clearText empties the search field.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.EditText
import com.brasanix.circle.R
import com.brasanix.tools.ClickHelper.SafeClickListener

class CircleInsideSearchClickListener(private val activity: CircleInsideSearchActivity) : SafeClickListener() {

    override fun onClick(v: View?) {
        super.onClick(v)
        // Dispatches on the id property from the SafeClickListener base; any id not listed is
        // ignored.
        when (id) {
            R.id.back -> activity.finish()
            R.id.right -> activity.finish()
            R.id.clearText -> activity.findViewById<EditText>(R.id.edit)?.setText("")
        }
    }

}
