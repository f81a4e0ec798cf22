/*
 * Pages the fans message list, saves follow toggles and fetches unread counts for the fans view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.NewsFansModel
import com.brasanix.personal.mvp.view.FansView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class NewsFansPresenter : BasePresenter<NewsFansModel, FansView>() {

    fun loadMessages(page: Int, limit: Int) {
        toSubscribe(mModel?.loadFans(page, limit), NewsFansObserver(this))
    }

    fun toggleFollow(starUserid: String, isCancel: Int) {
        // Builds the same starUserid/followerUserid/isCancel map as CarePresenter and
        // MyFansPresenter, with the follower read from stored userID.
        val params = MapBuilder.buildMap("starUserid", starUserid,
                "followerUserid", AppPrefs.getString("userID"),
                "isCancel", isCancel)
        toSubscribe(mModel?.saveFollowStatus(params), FollowCancelObserver(this, isCancel))
    }

    fun loadReadCount(msgType: String) {
        // msgType is passed to the model unchanged.
        toSubscribe(mModel?.getReadCount(msgType), MessageReadCountObserver(this))
    }
}
