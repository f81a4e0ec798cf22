/*
 * Forwards caller-built shop search parameters to the repository and subscribes
 * ShopGoodsSubscriber, which reports the goods or an error through attachedView.
 */
package com.zallalin.shop.presenter

import com.miteria.common.baseUI.BasePresenter
import com.zallalin.shop.repository.ShopSearchRepository
import com.zallalin.shop.mvp.view.ShopSearchView

class ShopSearchPresenter : BasePresenter<ShopSearchRepository, ShopSearchView>() {
    // Exposes the protected view to this presenter's subscribers
    val attachedView: ShopSearchView?
        get() = mView

    fun searchShops(params: Map<String, Any>?) {
        toSubscribe(mModel?.searchShopList(params), ShopGoodsSubscriber(this))
    }
}
