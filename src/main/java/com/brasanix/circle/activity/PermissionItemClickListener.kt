/*
 * Makes the permission list single-select: a tap clears the previously selected item, selects the
 * tapped one, records its position and redraws the list.
 */
package com.brasanix.circle.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PermissionItemClickListener(val activity: CirclePermissionSettingActivity) : BaseQuickAdapter.OnItemClickListener {


    override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View?, position: Int) {
        // A selectedValue below 0 means nothing is selected yet, so nothing is cleared. Tapping
        // the selected row clears and re-selects the same item.
        if (activity.selectedValue >= 0) {
            activity.getMAdapter().getItem(activity.selectedValue)?.let { it.isSelect = false }
        }
        activity.getMAdapter().getItem(position)?.let { it.isSelect = true }
        activity.selectedValue = position
        activity.getMAdapter().notifyDataSetChanged()
    }
}
