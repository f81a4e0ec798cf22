/*
 * Callbacks for the live list. A sell result arrives together with the list item it belongs to and
 * a recording flag.
 */
package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView
import com.brasanix.shop.bean.AuthorityData
import com.brasanix.shop.bean.LiveSellData
import com.zallalin.shop.bean.LiveListData

/** 商城直播列表 */
interface LiveListView : BaseView {
    fun onLiveListLoaded(result: LiveListData)
    fun onAuthorityLoaded(result: AuthorityData)
    fun onLiveSellLoaded(result: LiveSellData, item: LiveListData.ResultBean, isRecording: Boolean)
}
