/*
 * Returns goods to BannerPresenter's attached view, tagged with the position fixed at
 * construction, so each result reaches the slot its request was made for. Errors arrive as text.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.zallalin.shop.bean.ShopGoodsData

class IndexedGoodsObserver(private val outer: BannerPresenter,
                           private val position: Int) : BaseSubscriber<ShopGoodsData>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        LogUtils.verboseWithTag("DaLong", "失败")
        outer.attachedView?.showError(t.toString())
    }

    override fun onNext(t: ShopGoodsData?) {
        outer.attachedView?.showGoodsPage(position, t!!)
    }
}
