/*
 * Reacts to a tap on a child view of a collage list row: it reads the tapped ProduceBean from the
 * activity's produceList and, if stock remains, hands the position to the activity's
 * requestVirtualGoods.
 */
package com.brasanix.zimeihui.activity.collage

import android.view.View
import com.android.live.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalin.shop.bean.ProduceBean
import com.brasanix.tools.util.ToastUtils

/**
 * 点击拼团
 */
internal class CollageItemChildClickListener(private val activity: CollageNewListActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The cast requires produceList to hold a ProduceBean at this position.
        val bean = activity.produceList[position] as ProduceBean
        // Inventory of zero or less shows a toast and returns early.
        if (bean.getTotalActivityInventory() <= 0) {
            ToastUtils.showToast(activity.getString(R.string.collage_grop_gone))
            return
        }
        activity.requestVirtualGoods(position)
    }
}
