/*
 * Turns a banner tap on the goods review screen into an analytics click and a MyBannerClickBean.
 * The bean holds the tapped banner's dict value, function name and jump params, and it is passed
 * to the shared ModelLinsenterHelper instance.
 */
package com.brasanix.circle.activity

import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.bean.MyBannerClickBean
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.youth.banner.listener.OnBannerListener

internal class BannerClickListener(private val activity: GoodsReviewActivity) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        // Taps before bannerList is set are ignored, and position indexes straight into that list.
        if (activity.bannerList != null) {
            Tracker.trackClick(activity.getString(R.string.HomePushPage_click_banner))
            val clickBean = MyBannerClickBean()
            clickBean.dictValue = activity.bannerList!![position].dictValue
            clickBean.setFunctionName(activity.bannerList!![position].getBannerAppJumpParams().functionName)
            clickBean.bannerAppJumpParams = activity.bannerList!![position].getBannerAppJumpParams()
            // Marks the bean with click type 1.
            clickBean.clickType = 1
            ModelLinsenterHelper.getInstener().onBannerClick(activity, clickBean)
        }
    }

}
