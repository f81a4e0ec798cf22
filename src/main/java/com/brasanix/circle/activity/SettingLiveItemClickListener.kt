/*
 * Keeps exactly one live circle selected in the list. Tapping an unselected item clears every
 * flag, selects that item and redraws the list. Tapping the already-selected item changes nothing.
 * Either way the tapped item becomes selectedBean.
 */
package com.brasanix.circle.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.bean.LiveSelectCircleBean

internal class SettingLiveItemClickListener(
        private val activity: SettingLiveActivity
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                             view: View, position: Int) {
        // Reads from the activity's adapter by position, not from the adapter parameter.
        val bean = activity.mAdapter?.getItem(position) as LiveSelectCircleBean.ResultBean?
        when {
            // A null bean or a null isSelect falls through to the else branch and throws.
            bean?.isSelect != null -> if (!bean.isSelect!!) {
                activity.mAdapter?.data?.forEach { (it as LiveSelectCircleBean.ResultBean).isSelect = false }
                bean.isSelect = true
                activity.mAdapter?.notifyDataSetChanged()
            }
            else -> throw NullPointerException()
        }
        activity.selectedBean = bean
    }
}
