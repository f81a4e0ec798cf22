/*
 * A view that is handed the goods a search found, to show them.
 */
package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView
import com.zallalin.shop.bean.ShopGoodsData

/** 商品搜索 */
interface ShopSearchView : BaseView {
    fun showGoods(result: ShopGoodsData)
}
