/*
 * Makes two banner requests through the model. loadBanners fetches the invite-friends banners,
 * which BannerSubscriber turns into image URLs. loadBannerConfig records a banner and passes the
 * JSON reply to the view through BannerConfigSubscriber.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.BannerRepository
import com.brasanix.personal.mvp.view.InvitePosterView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.util.DeviceUtil
import com.brasanix.tools.ToolsConfig

class BannerPresenter : BasePresenter<BannerRepository, InvitePosterView>() {

    fun loadBanners() {
        // Asks for INVITE_FRIENDS banners and sends the version name from DeviceUtil with them.
        val params: Map<String, Any> = MapBuilder.buildMap("bannerPosition", "INVITE_FRIENDS", "version",
                DeviceUtil.getVersionName(ToolsConfig.context))
        val subscriber = BannerSubscriber(this)
        toSubscribe(mModel?.loadBannerClick(params), subscriber)
    }

    fun loadBannerConfig(params: Map<String, Any>?) {
        // params is passed on as given, null included.
        val subscriber = BannerConfigSubscriber(this)
        toSubscribe(mModel?.recordBanner(params), subscriber)
    }

}
