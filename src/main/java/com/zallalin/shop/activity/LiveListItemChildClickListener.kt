/*
 * Handles taps on the tv_recommend_list child of a live list row. The tapped row becomes the
 * activity's selectedItem and paging restarts at 1. The presenter then loads that item's goods
 * with its appUserid and an isRecording flag that is true only for "1". LiveListLoadMoreListener
 * later reads the same selectedItem and mPage.
 */
package com.zallalin.shop.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallalin.shop.R
import com.zallalin.shop.bean.LiveListData

class LiveListItemChildClickListener(private val activity: MallLiveListActivity):BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        if (view?.id == R.id.tv_recommend_list){
            activity.selectedItem = adapter?.getItem(position) as LiveListData.ResultBean
            activity?.mPage = 1
            activity?.presenter?.loadSellGoods(activity.mPage,activity.selectedItem!!,activity.selectedItem?.appUserid!!,activity.selectedItem?.isRecording== "1")


        }
    }

}
