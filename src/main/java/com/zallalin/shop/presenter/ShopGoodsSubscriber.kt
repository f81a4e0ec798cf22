/*
 * Delivers ShopSearchPresenter.searchShops results to showGoods after the base onNext; on failure
 * the view gets the error message, or an empty string when there is none.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.ShopGoodsData

class ShopGoodsSubscriber(private val presenter: ShopSearchPresenter) : BaseSubscriber<ShopGoodsData>() {
    override fun onNext(t: ShopGoodsData?) {
        super.onNext(t)
        presenter.attachedView?.showGoods(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.attachedView?.onError(t?.message ?: "")
    }
}
