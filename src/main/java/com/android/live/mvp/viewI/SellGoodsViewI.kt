package com.android.live.mvp.viewI

import com.android.live.bean.SellSearchBean
import com.miteria.common.baseUI.BaseView

/**
 * The anchor's choice of goods to sell in a live show.
 */
interface SellGoodsViewI : BaseView {
    fun showSellSearchSuccess(data: SellSearchBean)

    fun showSellSearchError()

    fun addSellShopSuccess()

    fun addsellShopError()

    fun removeSellShopSuccess()
}
