/*
 * loadInterests always sends focus 0 and 10 entries per page, and adds interest_id only for a
 * non-empty id. followUser sends the stored user as the follower, and its observer keeps the row
 * position.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CommendListRepository
import com.brasanix.circle.view.AllCircleMainView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

/**
 * Builds the follow-recommendation list requests; every request is handed to the model, and
 * results reach AllCircleMainView through shared observers.
 */
class InterestPresenter : BasePresenter<CommendListRepository, AllCircleMainView>() {


    /**
     * 加载关注-推荐列表数据
     */
    fun loadInterests(page: Int, interestId: String) {
        // The cast lets interest_id be added below; it throws ClassCastException if buildMap
        // returns a map that is not a HashMap.
        val map = MapBuilder.buildMap("page", page, "focus", 0, "limit", 10) as HashMap<String, Any>
        // An empty interestId leaves out the key entirely, so the list is not filtered by
        // interest.
        if (!TextUtils.isEmpty(interestId)) {
            map.put("interest_id", interestId)
        }
        toSubscribe(mModel?.getCommendList(map), InterestCommendObserver(this))
    }

    /**
     * 关注或取消关注用户
     */
    fun followUser(starUserid: String, isCancel: String, position: Int) {
        val params = MapBuilder.buildMap("starUserid", starUserid, "followerUserid", AppPrefs.getString("userID"),
                "isCancel", isCancel)
        // position goes with the observer so the follow result can be matched to its row.
        toSubscribe(mModel?.saveFollowStatus(params), CommentLikeObserver(this, position))
    }
}
