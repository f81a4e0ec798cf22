/*
 * Turns the iv_more arrow to 180 degrees when the vertical drawer opens and back to 0 when it
 * closes, looking the view up in the activity on each event.
 */
package com.brasanix.circle.activity

import android.widget.ImageView
import com.brasanix.circle.R
import com.brasanix.customviews.VerticalDrawerLayout

internal class DrawerIconRotationListener (private val activity: NoviceMustActivity):
        VerticalDrawerLayout.DrawerClickListener{

    override fun onDrawerOpened() {

        activity.findViewById<ImageView>(R.id.iv_more)
                .rotation = 180f
    }

    override fun onDrawerClosed() {
        activity.findViewById<ImageView>(R.id.iv_more)
                .rotation = 0f
    }
}
