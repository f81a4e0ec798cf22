/*
 * Handles taps in the circle list. The row index comes from the clicked view's tag. The exit
 * control is passed to the adapter's listener, and any other view opens CircleDetailsActivity for
 * that row's circle.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.CircleDetailsActivity
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.tools.ClickHelper

/**
 * Description: 圈子列表界面 item点击
 */
class CircleListItemClickListener(private val adapter: CircleListAdapter) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View?) {

        super.onClick(view)
        val position = view?.tag as Int
        // id is the member inherited from ClickHelper.SafeClickListener, and it is read only after
        // super.onClick(view) has run.
        when (id) {
            // Every other id, including the row itself, falls through to the else branch, which
            // casts the item to CircleListBean.ResultBean.
            R.id.exit -> adapter.listener?.onItemClick(adapter, position)
            else -> (adapter.context as AppCompatActivity).createIntentBuilder(CircleDetailsActivity::class.java)
                .putIntentExtra(CircleDetailsActivity.circleIdKey, (adapter.items!![position] as CircleListBean.ResultBean).id.toString()).start()
        }
    }
}
