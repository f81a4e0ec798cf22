/*
 * Shows hot goods on a BannerPresenter's attached view, and reports errors there as the
 * throwable's string, which is "null" for a null throwable.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.zallalin.shop.bean.ShopGoodsData

class GoodsObserver(private val outer: BannerPresenter) : BaseSubscriber<ShopGoodsData>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        LogUtils.verboseWithTag("DaLong", "失败")
        outer.attachedView?.showError(t.toString())
    }

    override fun onNext(t: ShopGoodsData?) {
        outer.attachedView?.showHotGoods(t!!)
    }
}
