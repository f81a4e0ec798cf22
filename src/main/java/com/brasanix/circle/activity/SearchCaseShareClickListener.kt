/*
 * Handles taps on the case-share search screen: cancel closes the activity and clear empties the
 * keyword field. The switch reads the inherited id after super.onClick, not v.id.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.EditText
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

internal class SearchCaseShareClickListener(private val activity: SearchCaseShareActivity) : SafeClickListener() {


    override fun onClick(v: View) {
        super.onClick(v)
        when (id) {
            R.id.tvCancel -> activity.finish()

            R.id.clearText -> activity.findViewById<EditText>(R.id.etKeyword)?.setText("")

        }
    }
}
