/*
 * Handles taps on the refuse and accept buttons inside a row of the activity's apply list, once
 * the shared click throttle lets the tap through. Refusing passes the row's bean to the activity's
 * reject dialog. Accepting marks the bean with status 1 and sends it to the presenter's review
 * call.
 */
package com.brasanix.circle.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.CircleApplyBean
import com.brasanix.tools.util.ClickThrottle

internal class ApplyItemChildClickListener(private val activity: CircleApplyManagerActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        if (!ClickThrottle.isClickAllowed()) {
            return
        }
        when (view?.id) {
            R.id.group_apply_refuse -> {
                val bean = activity.mAdapter?.getItem(position) as CircleApplyBean.ResultBean?
                activity.showRejectDialog(position, bean!!)
            }
            R.id.group_apply_accept -> {
                val bean = activity.mAdapter?.getItem(position) as CircleApplyBean.ResultBean?
                bean?.applyStatus = 1
                activity.mPresenter?.reviewApply(position, bean!!)
            }
        }
    }
}
