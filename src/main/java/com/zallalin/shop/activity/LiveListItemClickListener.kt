/*
 * Opens the live room for a tapped row, passing its id together with the ids of every row in the
 * activity's adapter, in adapter order.
 */
package com.zallalin.shop.activity

import android.view.View
import com.android.live.linstener.ModelLinsenterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalin.shop.bean.LiveListData
import java.util.ArrayList

class LiveListItemClickListener(private val activity: MallLiveListActivity):BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(ad: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        val item:LiveListData.ResultBean = activity.adapter.getItem(position) as LiveListData.ResultBean
        // The ids are built from the activity's own adapter rather than the ad parameter. For
        // example, rows with ids 7, 9 and 12 pass [7, 9, 12] while the tapped row passes 9.
        val listIds:MutableList<Int> = ArrayList<Int>()
        for (m in activity.adapter.data){
            var item = m as LiveListData.ResultBean
            listIds.add(item.id.toInt())
        }
        ModelLinsenterHelper.getInstener().goLive(item.id.toInt(),listIds,activity)
    }
}
