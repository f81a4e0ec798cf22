/*
 * Loads the current user's community authority, the live list and the live-select circle info.
 * Each request goes through toSubscribe to an observer that reports to the view through peekView.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.LiveRepository
import com.brasanix.circle.view.LiveView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class LivePresenter : BasePresenter<LiveRepository, LiveView>() {
    /**
     * 当前用户权限
     */
    fun loadAuthority() {
        val params: Map<String, Any> = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"))
        toSubscribe(mModel?.fetchCommunityAuthority(params), CreateAuthorityObserver(this))
    }

    /**
     * 直播列表
     */
    fun loadLiveList(userId: String) {
        // loadLiveList and loadLiveSelect take the user id as an argument and send it under
        // appUserId. loadAuthority instead reads it from AppPrefs and sends it under appUserid.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["appUserId"] = userId
        toSubscribe(mModel?.fetchLiveList(params), LiveListObserver(this))
    }

    fun loadLiveSelect(userId: String) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["appUserId"] = userId
        toSubscribe(mModel?.fetchLiveSelectCircle(params), LiveSelectObserver(this))
    }

    companion object {

        fun peekView(presenter: LivePresenter) = presenter.mView
    }
}
