/*
 * Turns a carousel click into a MyBannerClickBean built from the bean at the clicked position. It
 * takes dictValue from the bean itself, and functionName and the jump params from its
 * bannerAppJumpParams, then passes the result to the shared onBannerClick handler.
 */
package com.brasanix.circle.adapter

import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.bean.MyBannerClickBean
import com.youth.banner.listener.OnBannerListener

class FindPostRecommendedBannerListener(private val adapter: FindPostRecommendedBannerAdapter) :
    OnBannerListener {

    override fun OnBannerClick(position: Int) {
        // Until the adapter has a context, clicks do nothing.
        adapter.context?.let {
            val bannerClickBean = MyBannerClickBean()
            bannerClickBean.dictValue =
                    adapter.beans[position].dictValue
            bannerClickBean.functionName =
                    adapter.beans[position].bannerAppJumpParams.functionName
            bannerClickBean.bannerAppJumpParams =
                    adapter.beans[position].bannerAppJumpParams
            bannerClickBean.clickType = 1
            ModelLinsenterHelper.getInstener().onBannerClick(it, bannerClickBean)
        }
    }
}
