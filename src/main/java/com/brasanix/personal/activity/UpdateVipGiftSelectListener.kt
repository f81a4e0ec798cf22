/*
 * Handles a tap on a VIP gift package: it marks exactly that package as selected, clears every
 * other one, stores the position on the activity and redraws the list.
 */
package com.brasanix.personal.activity

import android.view.View
import com.fensato.www.listener.OnItemClickListener
import com.brasanix.personal.entry.VipCenterGiftData

internal class UpdateVipGiftSelectListener(private val activity: UpdateVipActivity) :
    OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        val vipData = UpdateVipActivity.getVipGiftDatas(activity)[position] as VipCenterGiftData.ResultBean.GiftPackerListBean
        // A tap on the package that is already selected changes nothing and skips the redraw.
        if (vipData.isSelector) {
            return
        }
        val size = UpdateVipActivity.getVipGiftDatas(activity).size
        for (i in 0 until size) {
            val vipItem = UpdateVipActivity.getVipGiftDatas(activity)[i] as VipCenterGiftData.ResultBean.GiftPackerListBean
            vipItem.isSelector = i == position
        }
        UpdateVipActivity.setSelectedPosition(activity, position)
        val adapter = UpdateVipActivity.getAdapter(activity)
        adapter?.notifyDataSetChanged()
    }
}
