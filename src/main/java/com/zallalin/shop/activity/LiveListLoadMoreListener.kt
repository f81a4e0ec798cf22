/*
 * Advances mPage by one and asks the presenter for that page of goods. It relies on selectedItem
 * having already been set by a recommend tap.
 */
package com.zallalin.shop.activity

import com.chad.library.adapter.base.BaseQuickAdapter

class LiveListLoadMoreListener(private val activity: MallLiveListActivity):BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.mPage++
        activity?.presenter?.loadSellGoods(activity.mPage,activity.selectedItem!!,activity.selectedItem?.appUserid!!,activity.selectedItem?.isRecording== "1")

    }
}
