package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.tools.ClickHelper
import com.fensato.www.utils.createIntentBuilder

/**
 * A circle of the label's list opens its details; the row's position is its tag.
 */
class LabelCircleClickListener(private val adapter: LabelCircleAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        if (clickId == -1 || view == null) return
        val bean = adapter.items?.get(view.tag as Int) ?: return
        view.context.createIntentBuilder(CircleDetailsActivity::class.java)
            .putIntentExtra(CircleDetailsActivity.circleIdKey, bean.id.toString())
            .start()
    }
}
