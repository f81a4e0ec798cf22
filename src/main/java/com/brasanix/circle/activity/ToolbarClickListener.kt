/*
 * Handles the search toolbar. The back and right views both close SearchCircleActivity, clearText
 * empties the search box, and any other id is ignored.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.EditText
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

class ToolbarClickListener(private val activity: SearchCircleActivity) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        when (id) {
            R.id.back ->activity.finish()
            R.id.right ->activity.finish()
            R.id.clearText ->activity.findViewById<EditText>(R.id.edit)?.setText("")
        }
    }
}
