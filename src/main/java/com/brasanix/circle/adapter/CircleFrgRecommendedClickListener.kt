/*
 * Opens the circle details screen when a recommended-circle item is tapped, looking up the bean in
 * adapter.items by the position stored as the view's plain tag rather than under tag_one.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.bean.RecommendCommunitysBean
import com.brasanix.tools.SafeClickListener

/**
 * 圈子首页Tab点击事件内部接口实现
 */
class CircleFrgRecommendedClickListener(private val adapter: CircleFrgRecommendedAdapter) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        when (id) {
            R.id.item -> {
                val position = v?.tag as Int
                val recommendCommunitysBean: RecommendCommunitysBean.ResultBean? = adapter.items?.get(position)
                // With a null bean or id, Kotlin's toString on null yields the text "null", and
                // that is what the details screen receives.
                val circleId = recommendCommunitysBean?.id
                (adapter.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
                    .putIntentExtra(CircleDetailsActivity.circleIdKey, circleId.toString())
                    .start()
            }
        }
    }
}
