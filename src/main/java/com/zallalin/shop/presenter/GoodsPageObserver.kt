/*
 * Keeps the page number of a GoodsPresenter.loadGoods request, so the view can place the returned
 * goods at that page. Errors reach the view as text.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.zallalin.shop.bean.ShopGoodsData

class GoodsPageObserver(private val outer: GoodsPresenter, private val page: Int) : BaseSubscriber<ShopGoodsData>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        LogUtils.verboseWithTag("DaLong", "失败")
        outer.view()?.showError(t.toString())
    }

    override fun onNext(t: ShopGoodsData?) {
        outer.view()?.showGoods(page, t!!)
    }
}
