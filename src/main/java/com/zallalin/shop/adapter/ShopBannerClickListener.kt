/*
 * Handles a tap on a shop banner page. It records a click event with Tracker and copies the tapped
 * entry's dict value and jump parameters into a MyBannerClickBean with clickType 1. The bean is
 * then handed to ModelLinsenterHelper's shared instance. Nothing happens when context is null.
 */
package com.zallalin.shop.adapter

import android.content.Context
import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.bean.MyBannerClickBean
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.zallalin.shop.R
import com.youth.banner.listener.OnBannerListener

internal class ShopBannerClickListener(
        private val adapter: ShopBannerAdapter,
        private val context: Context?) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        if (context != null) {
            Tracker.trackClick(context.getString(R.string.SalePage_mall_banner))
            val bannerClickBean = MyBannerClickBean()
            // position indexes bannerList directly, so it must be within that list's range.
            bannerClickBean.dictValue = adapter.bannerList[position].dictValue
            bannerClickBean.functionName = adapter.bannerList[position].bannerAppJumpParams.functionName
            bannerClickBean.bannerAppJumpParams = adapter.bannerList[position].bannerAppJumpParams
            bannerClickBean.clickType = 1
            ModelLinsenterHelper.getInstener().onBannerClick(context, bannerClickBean)
        }
    }
}
