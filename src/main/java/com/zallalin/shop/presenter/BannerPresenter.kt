/*
 * Drives the goods and banner screen: each method builds any request parameters, asks the
 * repository for an observable and subscribes a matching observer or subscriber. The observer or
 * subscriber reports back through attachedView, and no state is kept between calls.
 */
package com.zallalin.shop.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.util.DeviceUtil
import com.brasanix.tools.ToolsConfig
import com.zallalin.shop.repository.SeckillGoodsRepository
import com.zallalin.shop.mvp.view.ShopHotView

class BannerPresenter : BasePresenter<SeckillGoodsRepository, ShopHotView>() {
    // Exposes the protected view to this presenter's subscribers
    val attachedView: ShopHotView?
        get() = mView

    fun loadPage(page: Int) {
        val param = HashMap<String, Any>()
        // Pages are requested 20 items at a time, and the same page number is passed to
        // IndexedGoodsObserver along with the results.
        param["page"] = page
        param["limit"] = 20
        toSubscribe(mModel?.getSeckillGoods(param), IndexedGoodsObserver(this, page))
    }

    fun loadBanners() {
        toSubscribe(mModel?.getShopGoods(), GoodsObserver(this))
    }

    fun recordBannerClick(bannerPosition: String?) {
        // Sends the clicked banner's position together with the app version that DeviceUtil reads
        // from the application context.
        val params = MapBuilder.buildMap("bannerPosition", bannerPosition, "version", DeviceUtil.getVersion(ToolsConfig.context))
        toSubscribe(mModel?.getBannerClick(params), BannerClickSubscriber(this))
    }

    fun loadOperateList() {
        toSubscribe(mModel?.getSeckillIn(), SeckillInObserver(this))
    }

    fun subscribeSeckill(seckillCode: String) {
        toSubscribe(mModel?.updateSeckillStatus(seckillCode), OperateSubscriber(this))
    }
}
