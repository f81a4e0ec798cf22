/*
 * Handles a tap on a case-share banner. It records an analytics click, copies the tapped entry's
 * dictValue and jump parameters into a MyBannerClickBean with clickType 1, and passes that bean
 * with the activity to the ModelLinsenterHelper listener.
 */
package com.brasanix.circle.activity

import com.android.live.linstener.ModelLinsenterHelper
import com.fensato.www.bean.BannerClickBean
import com.fensato.www.bean.MyBannerClickBean
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.youth.banner.listener.OnBannerListener

internal class CaseShareBannerClickListener(private val activity: CaseShareActivity) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        // Nothing happens while the activity has no banner list. Each entry is cast to
        // BannerClickBean.ResultBean, so position must index into that list.
        activity.banners?.let {
            Tracker.trackClick(activity.getString(R.string.HomePushPage_click_banner))
            val click = MyBannerClickBean()
            click.dictValue = (it[position] as BannerClickBean.ResultBean).dictValue
            click.functionName = (it[position] as BannerClickBean.ResultBean).bannerAppJumpParams.functionName
            click.bannerAppJumpParams = (it[position] as BannerClickBean.ResultBean).bannerAppJumpParams
            click.clickType = 1
            ModelLinsenterHelper.getInstener().onBannerClick(activity, click)
        }
    }
}
