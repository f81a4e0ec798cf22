/*
 * Issues two live-setting requests through the LiveSettingRequest model. loadSettings sends an
 * empty parameter map and feeds SettingLiveSubscriber. saveSetting sends only the given id to
 * getLiveInfo and feeds LiveStatusSubscriber.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.LiveSettingRequest
import com.brasanix.circle.view.LiveSettingView

/**
 * @description 直播设置
 */
class LiveSettingPresenter : BasePresenter<LiveSettingRequest, LiveSettingView>() {

    fun loadSettings() {
        val map: MutableMap<String, Any?> = LinkedHashMap()
        toSubscribe(mModel?.getSettingLive(map), SettingLiveSubscriber(this))
    }

    fun saveSetting(id:String) {
        val params  = LinkedHashMap<String, Any>()
        params["id"] = id
        toSubscribe(
            mModel?.getLiveInfo(params),
            LiveStatusSubscriber(this)
        )
    }

}
