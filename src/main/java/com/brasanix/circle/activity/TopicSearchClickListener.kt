/*
 * Routes clicks on the topic search screen: back and right close the screen, and clearText empties
 * the search box.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.EditText
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

class TopicSearchClickListener(private val activity: TopicSearchActivity) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // The id is inherited from SafeClickListener and is read after super.onClick(v) has run.
        when(id) {
            R.id.back -> {
                activity.finish()
            }
            R.id.right -> {
                activity.finish()
            }
            R.id.clearText -> {
                activity.findViewById<EditText>(R.id.edit)?.setText("")
            }
        }
    }
}
