/*
 * Banner click handler that runs only when the fragment has banner data: it tracks the click,
 * builds a MyBannerClickBean from the banner at the clicked position, and hands it to the shared
 * ModelLinsenterHelper instance.
 */
package com.brasanix.circle.fragment

import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.bean.MyBannerClickBean
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.youth.banner.listener.OnBannerListener

class PostBannerClickListener(val fragment: PostRecommendedFragment) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        val bannerBeans = fragment.bannerBeans
        // With no banner list loaded, the click is ignored and nothing is tracked.
        if (bannerBeans != null) {
            Tracker.trackClick(fragment.activity?.getString(R.string.HomePushPage_click_banner))
            var clickBean = MyBannerClickBean()
            // position must be a valid index into bannerBeans; the same item is read once for each
            // field that is copied.
            clickBean.dictValue = bannerBeans.get(position).dictValue
            clickBean.functionName = bannerBeans.get(position).getBannerAppJumpParams().getFunctionName()
            clickBean.bannerAppJumpParams = bannerBeans.get(position).bannerAppJumpParams
            clickBean.clickType = 1
            // context!! requires the fragment to be attached.
            ModelLinsenterHelper.getInstener().onBannerClick(fragment.context!!, clickBean)
        }
    }
}
