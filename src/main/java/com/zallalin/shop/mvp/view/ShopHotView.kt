/*
 * Callbacks for the hot-sale page. Subscribe, banner and seckill results may be null. Hot goods
 * and paged goods arrive non-null, the paged goods with their page number, and errors arrive as a
 * string.
 */
package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView
import com.fensato.www.bean.BannerClickBean
import com.zallalin.shop.bean.OperateSubscribeBean
import com.zallalin.shop.bean.SeckillInBean
import com.zallalin.shop.bean.ShopGoodsData

/** 商城热卖页 */
interface ShopHotView : BaseView {
    fun showOperateSubscribe(result: OperateSubscribeBean?)
    fun showBanners(result: BannerClickBean?)
    fun showHotGoods(result: ShopGoodsData)
    fun showSeckill(result: SeckillInBean?)
    fun showGoodsPage(page: Int, result: ShopGoodsData)
    fun showError(error: String)
}
