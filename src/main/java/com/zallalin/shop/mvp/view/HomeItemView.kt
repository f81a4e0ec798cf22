/*
 * Callbacks for a category page: a nullable banner result, goods for a numbered page, and errors
 * as either a Throwable or a string.
 */
package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView
import com.fensato.www.bean.BannerClickBean
import com.zallalin.shop.bean.ShopGoodsData

/** 商城分类页：轮播和分页商品 */
interface HomeItemView : BaseView {
    fun onError(t: Throwable?)
    fun showBanners(result: BannerClickBean?)
    fun showGoods(page: Int, result: ShopGoodsData)
    fun showError(error: String)
}
