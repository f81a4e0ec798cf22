/*
 * Opens AllHotCircleActivity when a view using this listener is tapped. The intent builder is
 * created from the adapter's context, which must be an Activity.
 */
package com.brasanix.circle.adapter

import android.app.Activity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.AllHotCircleActivity
import com.brasanix.tools.ClickHelper

class FindHotClickListener(private val adapter: FindHotAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // The cast throws ClassCastException if the adapter holds a non-Activity context.
        val activity = adapter.context as Activity

        val builder = activity.createIntentBuilder(AllHotCircleActivity::class.java)
        // The builder is nullable; when it is null no screen is started.
        builder?.start()
    }
}
