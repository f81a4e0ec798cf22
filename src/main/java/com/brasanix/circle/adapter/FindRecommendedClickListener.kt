/*
 * Opens AllCircleTwoActivity on any click, whatever view was tapped.
 */
package com.brasanix.circle.adapter

import android.app.Activity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.AllCircleTwoActivity
import com.brasanix.tools.ClickHelper

class FindRecommendedClickListener(private val adapter: FindRecommendedAdapter) :
    ClickHelper.SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)
        // The adapter's context must be an Activity, or this cast throws.
        val context = adapter.context as Activity
        context.createIntentBuilder(AllCircleTwoActivity::class.java)?.start()
    }
}
