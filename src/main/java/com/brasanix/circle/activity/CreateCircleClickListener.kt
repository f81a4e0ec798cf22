/*
 * On click, runs the base SafeClickListener handling and logs an analytics click with the
 * create-group string. It then opens CreateCircleActivity with skip_type "create" for a result
 * under request code 1003.
 */
package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

class CreateCircleClickListener(val activity:AllCircleActivity):SafeClickListener(){
    override fun onClick(v: View?) {
        super.onClick(v)
        Tracker.trackClick(v?.context?.getString(R.string.MyGroupPage_creat_group))
        val builder = activity.createIntentBuilder(CreateCircleActivity::class.java)
        builder.putIntentExtra("skip_type", "create")
        builder.startForResult(1003)
    }
}
