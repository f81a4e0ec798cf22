/*
 * A click opens SettingLiveActivity for a result with request code 1000 and passes the fragment's
 * community id as selectId. The fragment must be attached to an activity.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.SettingLiveActivity

class LiveSettingClickListener(private val fragment: PersonalLiveFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val builder = fragment.activity!!.createIntentBuilder(SettingLiveActivity::class.java)
        builder.putIntentExtra("selectId", fragment.getCommunityId())
        builder.startForResult(1000)
    }
}
