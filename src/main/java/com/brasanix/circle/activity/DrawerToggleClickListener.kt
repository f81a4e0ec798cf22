/*
 * Toggles the activity's vertical drawer on any click: it looks up vertical_layout, closes it when
 * open and opens it otherwise, finding the view anew on each call rather than caching it.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.circle.R
import com.brasanix.customviews.VerticalDrawerLayout

internal class DrawerToggleClickListener (private val activity: NoviceMustActivity): View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.findViewById<VerticalDrawerLayout>(R.id.vertical_layout)
                .isDrawerOpen())
            activity.findViewById<VerticalDrawerLayout>(R.id.vertical_layout)
                    .closeDrawer()
        else
            activity.findViewById<VerticalDrawerLayout>(R.id.vertical_layout)
                    .openDrawer()
    }
}
