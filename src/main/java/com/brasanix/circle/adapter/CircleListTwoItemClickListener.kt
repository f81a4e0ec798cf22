/*
 * Opens CircleDetailsActivity for the tapped row of CircleListTwoAdapter, passing the row bean's
 * id as a string under CircleDetailsActivity.circleIdKey.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.tools.ClickHelper

class CircleListTwoItemClickListener(private val adapter: CircleListTwoAdapter) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)
        // The row index must be stored as an Int in the view's tag; a null view or another tag
        // type makes the cast throw. Every click opens the screen, with no check of which view was
        // hit.
        val position = view?.tag as Int
        (adapter.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
            .putIntentExtra(CircleDetailsActivity.circleIdKey, adapter.beans!![position].id.toString()).start()
    }
}
