/*
 * Handles taps on the flash-sale banner by subscribing to the chosen sale, opening
 * ProductDetailsActivity for its product and then dropping that sale from seckillList.
 */
package com.zallalin.shop.fragment

import com.fensato.www.utils.activity.launch.ActivityLauncher
import com.zallalin.shop.activity.ProductDetailsActivity
import com.youth.banner.listener.OnBannerListener

/**
 * desc   :热销-秒杀banner点击监听
 */
class HotSeckillBannerListener(val hotFragment: ShopHotFragment) : OnBannerListener {
    //点击后删除对应位置数据，并通知刷新
    override  fun OnBannerClick(ps: Int) {
        // The chosen entry is the one after the tapped index, wrapping around: with 3 entries, ps
        // 2 gives 0.
        var position=(ps+1) % hotFragment.seckillList.size
        hotFragment.context?.let {
            hotFragment.bannerPresenter?.subscribeSeckill(hotFragment.seckillList[position].seckillCode)
            ActivityLauncher.launch(hotFragment.activity, ProductDetailsActivity::class.java, false, true,
                    "proId", hotFragment.seckillList[position].seckillVirtualGoodsCode)
            hotFragment.seckillList?.removeAt(position)
            hotFragment.skillBannerAdapter?.notifyDataSetChanged()
        }
    }
}
