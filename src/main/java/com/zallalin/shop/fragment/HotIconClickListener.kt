/*
 * Handles taps on the hot page's icon row. The icon entry at pos is cast to IconListBean, and its
 * forwardAppUrl is parsed as JSON into an AppJumpParamsBean. The result goes to the shared
 * banner-click handler as a MyBannerClickBean.
 */
package com.zallalin.shop.fragment

import android.view.View
import com.alibaba.fastjson.JSON
import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.bean.AppJumpParamsBean
import com.fensato.www.bean.MyBannerClickBean
import com.fensato.www.listener.ItemClickListener
import com.zallalin.shop.bean.ShopHomeIconBean

class HotIconClickListener(val hotFragment: ShopHotFragment) : ItemClickListener {
    override  fun onItemClick(v: View, pos: Int) {
        // Every iconList entry must be an IconListBean, or the cast fails.
        var appJumpParamsBean: AppJumpParamsBean? = JSON.parseObject((hotFragment.iconList[pos] as ShopHomeIconBean.ResultBean.IconListBean).forwardAppUrl, AppJumpParamsBean::class.java)
        var click = MyBannerClickBean()
        click.dictValue = appJumpParamsBean!!.dictValue
        click.functionName = appJumpParamsBean!!.functionName
        click.bannerAppJumpParams = appJumpParamsBean
        click.clickType = 1
        ModelLinsenterHelper.getInstener().onBannerClick(hotFragment.context!!, click)
    }
}
