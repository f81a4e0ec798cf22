/*
 * Builds request parameter maps for the circle home screen and hands each repository call to
 * toSubscribe, together with an observer that carries the result back to mView. Most maps take the
 * signed-in user ID stored in AppPrefs under "userID". Per-row actions (follow, like, collect)
 * also pass the adapter position so their observer can update that row.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CommunityRepository
import com.brasanix.circle.view.CircleFragmentView

class CircleFragmentPresenter : BasePresenter<CommunityRepository, CircleFragmentView>() {
    /**
     * Requests page `page` (default 1) with five items and focus set to 0. TopicCommentObserver
     * receives only the presenter, not a position.
     */
    fun loadFocusList(page: Int = 1) {
        val map = com.brasanix.tools.params.MapBuilder.buildMap("page", page, "limit", 5, "focus", 0)
                as HashMap<String, Any>
        toSubscribe(mModel?.getCommendList(map), TopicCommentObserver(this))
    }

    /**
     * 添加或删除关注用户
     */
    fun setFollow(starUserid: String, isCancel: String, position: Int) {
        // starUserid and isCancel are forwarded as given, while followerUserid is always the
        // stored user ID. FollowStateObserver reports the result or the error against the same
        // position.
        val map = com.brasanix.tools.params.MapBuilder.buildMap("starUserid", starUserid,
                "followerUserid", com.brasanix.tools.prefs.AppPrefs.getString("userID"), "isCancel", isCancel)
        toSubscribe(mModel?.saveFollowStatus(map), FollowStateObserver(this, position))
    }

    /**
     * 获取推荐社区的测试数据
     */
    fun loadTestData() {
        // Only the fixed pair test=1 is sent; no user ID or paging values are included.
        val map = com.brasanix.tools.params.MapBuilder.buildMap("test", "1")
        toSubscribe(mModel?.getRecommendCommunitys(map), RecommendCommunitiesObserver(this))
    }

    /**
     * 校验创建圈子的条件
     */
    fun loadSummary() {
        val map = com.brasanix.tools.params.MapBuilder.buildMap("appUserid", com.brasanix.tools.prefs.AppPrefs.getString("userID"))
        toSubscribe(mModel?.getCreateCommunityAuthority(map), CircleCreateAuthorityObserver(this))
    }

    fun loadFansCount() {
        val map = com.brasanix.tools.params.MapBuilder.buildMap("appUserid", com.brasanix.tools.prefs.AppPrefs.getString("userID"))
        toSubscribe(mModel?.getJoinCommunityNewDynamicInfo(map), JoinDynamicObserver(this))
    }

    /**
     * Pages hold ten items, unlike the five used by loadFocusList.
     */
    fun loadFansList(page: Int = 1) {
        val map = com.brasanix.tools.params.MapBuilder.buildMap("page", page, "limit", 10,
                "appUserid", com.brasanix.tools.prefs.AppPrefs.getString("userID"))
        toSubscribe(mModel?.getRecommended(map), RecommendObserver(this))
    }

    /**
     * 点赞
     */
    fun likeNote(appUserid: String, position: Int, id: String) {
        // Takes the same parameters as PostMyCollectPresenter.likeNote, but the result goes through
        // CircleFragmentLikeObserver with the row position.
        val map = com.brasanix.tools.params.MapBuilder.buildMap("appUserid", appUserid,
                "id", id, "likeSrc", "ANDROID")
        toSubscribe(mModel?.likeNote(map), CircleFragmentLikeObserver(this, position))
    }

    fun loadUserDetail(id: String) {
        val map = com.brasanix.tools.params.MapBuilder.buildMap("userId", com.brasanix.tools.prefs.AppPrefs.getString("userID"), "id", id)
        // CircleStatusObserver is built without a reference to this presenter, so it cannot reach
        // mView through it.
        toSubscribe(mModel?.shareNote(map), CircleStatusObserver())
    }

    fun loadPostReplies(noteId: String, position: Int) {
        val map = com.brasanix.tools.params.MapBuilder.buildMap("appUserid", com.brasanix.tools.prefs.AppPrefs.getString("userID"),
                "noteId", noteId)
        // FollowListObserver hands the collectNote response and position to onCollectSuccess, or
        // shows the follow-list error.
        toSubscribe(mModel?.collectNote(map), FollowListObserver(this, position))
    }

}
