package com.android.live.mvp.viewI

import com.android.live.bean.LiveGoodBean
import com.miteria.common.baseUI.BaseView

/**
 * The goods screens of a live show: the user's own goods, and goods found by a search.
 */
interface LiveGoodsViewI : BaseView {
    fun showLiveGoodsTb(data: LiveGoodBean)

    fun showLiveGoodsZy(data: LiveGoodBean)

    fun showLiveGoodsSearchTb(data: LiveGoodBean)

    fun showLiveGoodsSearchZy(data: LiveGoodBean)

    fun showError()
}
