/*
 * Forwards a tap on a hot-sale banner to the shared banner-click handler. The banner's
 * bannerAppJumpParams, with their dictValue and functionName, are copied into a MyBannerClickBean
 * marked clickType 1.
 */
package com.zallalin.shop.fragment

import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.bean.BannerClickBean
import com.fensato.www.bean.MyBannerClickBean
import com.zallalin.shop.listener.GoodsAdapter

/**
 * desc   :热销-banner监听
 */
class HotBannerClickListener(val hotFragment: ShopHotFragment) : GoodsAdapter<BannerClickBean.ResultBean> {
    /**
     * Left empty, so item actions on banners have no effect.
     */
    override fun onItemAction(data: BannerClickBean.ResultBean, position: Int) {
    }

    override fun onItemClick(data: BannerClickBean.ResultBean, position: Int) {
        var click = MyBannerClickBean()
        click.dictValue = data.bannerAppJumpParams.dictValue
        click.functionName = data.bannerAppJumpParams.functionName
        click.bannerAppJumpParams = data.bannerAppJumpParams
        click.clickType = 1
        ModelLinsenterHelper.getInstener().onBannerClick(hotFragment.context!!, click)
    }
}
