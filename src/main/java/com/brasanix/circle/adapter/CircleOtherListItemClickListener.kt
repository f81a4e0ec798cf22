/*
 * Opens CircleDetailsActivity for a tapped row of CircleOtherListAdapter, passing that row's
 * circle id as a string under CircleDetailsActivity.circleIdKey.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.tools.ClickHelper

/**
 * 圈子列表 子 item 点击事件
 */
class CircleOtherListItemClickListener internal constructor(private val adapter : CircleOtherListAdapter) : ClickHelper.SafeClickListener(){
    override fun onClick(view: View?) {
        super.onClick(view)
        // The row view carries its index in its plain tag; for example, a tag of 3 selects
        // adapter.beans[3].
        val position = view?.tag as Int
        val builder = (adapter.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
        builder.putIntentExtra(
                CircleDetailsActivity.circleIdKey,
                adapter.beans[position].id.toString())
        builder.start()
    }

}
