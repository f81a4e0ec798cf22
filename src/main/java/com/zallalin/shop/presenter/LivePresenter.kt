/*
 * Requests the live list and the live authority for the user id stored in AppPrefs, and pages
 * through goods sold in a live session. Each request gets its own observer, which reaches the view
 * through view().
 */
package com.zallalin.shop.presenter

import com.miteria.common.baseUI.BasePresenter
import com.zallalin.shop.mvp.view.LiveListView
import com.zallalin.shop.bean.LiveListData
import com.zallalin.shop.repository.LiveRepository
import com.brasanix.tools.prefs.AppPrefs

class LivePresenter : BasePresenter<LiveRepository, LiveListView>(){

    // 供结果回调访问受保护的 mView
    internal fun view(): LiveListView? = mView

    fun loadLiveList() {
        toSubscribe(mModel?.getLiveList(AppPrefs.getString("userID")),
            LiveListObserver(this))
    }

    fun loadAuthority() {
        toSubscribe(mModel?.checkLiveAuthority(AppPrefs.getString("userID")),
            AuthorityObserver(this))
    }

    fun loadSellGoods(page: Int,
                       item: LiveListData.ResultBean,
                       liveUserId: String,
                       isRecording: Boolean) {
        val params: MutableMap<String, Any> = HashMap()
        params["appUserId"] = liveUserId
        // The live item's id is sent as a string, next to a separately passed user id.
        params["liveId"] = item.id.toString()
        params["page"] = page
        params["limit"] = 20
        // item and isRecording are not sent; LiveSellObserver hands them back to the view with the
        // result.
        toSubscribe(mModel?.querySellGoods(params), LiveSellObserver(this, item, isRecording))
    }
}
