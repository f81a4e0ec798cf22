package com.brasanix.circle.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PermissionItemClickListener(val activity: CirclePermissionSettingActivity) : BaseQuickAdapter.OnItemClickListener {


    override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View?, position: Int) {
        // A negative value means nothing is selected. Clearing the old item first keeps at most
        // one item selected.
        if (activity.selectedValue >= 0) {
            activity.mAdapter.getItem(activity.selectedValue)?.let { it.isSelect = false }
        }
        activity.mAdapter.getItem(position)?.let { it.isSelect = true }
        activity.selectedValue = position
        activity.mAdapter.notifyDataSetChanged()
    }
}
