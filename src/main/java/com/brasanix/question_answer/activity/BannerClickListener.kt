/*
 * Turns a tap on a banner into a jump request. The tapped position indexes the activity's banners
 * list, and that entry's values are copied into a click bean that is passed to the shared model
 * listener helper.
 */
package com.brasanix.question_answer.activity

import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.bean.MyBannerClickBean
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.question_answer.R
import com.youth.banner.listener.OnBannerListener

internal class BannerClickListener(private val activity: HealthEncyclopediaActivity) :
    OnBannerListener {
    override fun OnBannerClick(position: Int) {
        // Nothing happens while banners is null, which showBanners sets when no banner data
        // arrived.
        activity.banners?.run {
            Tracker.trackClick(activity.getString(R.string.HomePushPage_click_banner))
            val bean = MyBannerClickBean()
            bean.dictValue = this[position].dictValue
            bean.functionName = this[position].bannerAppJumpParams.functionName
            bean.bannerAppJumpParams = this[position].bannerAppJumpParams
            // Marks the click as coming from a banner tap.
            bean.clickType = 1
            ModelLinsenterHelper.getInstener().onBannerClick(
                activity, bean
            )
        }
    }
}
