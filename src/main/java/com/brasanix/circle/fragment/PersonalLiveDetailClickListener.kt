/*
 * Opens the circle detail screen for the fragment's community, passing its id as a string, for
 * example 15 becomes "15".
 */
package com.brasanix.circle.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class PersonalLiveDetailClickListener(private val fragment: PersonalLiveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An id of 0 counts as no community, so the tap does nothing.
        if (fragment.getCommunityId() != 0) {
            ARouter.getInstance().build("/circle/detail")
                .withString("circle_id", fragment.getCommunityId().toString())
                .navigation(fragment.activity)
        }
    }
}
