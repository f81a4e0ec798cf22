/*
 * Requests points when a touch lands while the course scroll view sits at its bottom, sending a
 * COPY_TITLE action with the stored userID.
 */
package com.brasanix.personal.activity

import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import com.brasanix.personal.R
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class ScrollBottomTouchListener(val activity: ImageCourseActivity): View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only reports once the content has been scrolled to the very bottom
        if (activity.findViewById<ScrollView>(R.id.scrollView).getChildAt(0).height - activity.findViewById<ScrollView>(R.id.scrollView).height == activity.findViewById<ScrollView>(R.id.scrollView).scrollY) {
            // The view is at the bottom when child height minus view height equals scrollY, for
            // example 2400 − 1800 = 600. Every touch at the bottom sends a request again.
            val parameters = MapBuilder.buildMap("channelType", "ANDROID", "actionCode", "COPY_TITLE", "relationBizId", AppPrefs.getString("userID"))
            activity.requestPoints(parameters)
        }
        // Returning false leaves the event unconsumed, so the ScrollView still handles scrolling.
        return false
    }
}
