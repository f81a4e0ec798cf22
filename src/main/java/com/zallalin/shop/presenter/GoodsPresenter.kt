/*
 * Requests paged goods and banner data for the home item view. GoodsPageObserver and
 * BannerClickObserver deliver each result through view().
 */
package com.zallalin.shop.presenter

import com.miteria.common.baseUI.BasePresenter
import com.zallalin.shop.mvp.view.HomeItemView
import com.zallalin.shop.repository.ShopBannerRepository
import com.brasanix.tools.ToolsConfig
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.util.DeviceUtil

class GoodsPresenter : BasePresenter<ShopBannerRepository, HomeItemView>() {

    // 供结果回调访问受保护的 mView
    internal fun view(): HomeItemView? = mView

    fun loadGoods(page: Int, code: String) {
        val param: MutableMap<String, Any> = HashMap()
        // The page number also goes to GoodsPageObserver, so each result stays tied to the page
        // that fetched it; the page size is fixed at 20.
        param["page"] = page
        param["code"] = code
        param["limit"] = 20

        toSubscribe(mModel?.getShopGoods(param), GoodsPageObserver(this, page))
    }

    fun loadBanners(bannerPosition: String) {
        // The app version read from the device is sent along with the banner position.
        val params: MutableMap<String, Any> = MapBuilder.buildMap("bannerPosition",
            bannerPosition, "version", DeviceUtil.getVersion(ToolsConfig.context))
        toSubscribe(mModel?.getBannerClick(params), BannerClickObserver(this))
    }


}
