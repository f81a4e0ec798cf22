/*
 * Declares callbacks for recommended content, recommended communities, creation authority, top
 * dynamics and per-row collect, follow and integral results. Every body is empty, so a call does
 * nothing unless the implementer overrides it, and nearly all beans and throwables are nullable.
 */
package com.brasanix.circle.view

import com.google.gson.JsonObject
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.CreateCommunityAuthorityBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.JoinCommunityNewDynamicInfoBean
import com.brasanix.circle.bean.RecommendCommunitysBean
import com.brasanix.circle.bean.RecommendedBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleFragmentView : BaseView {
    fun clearRecommendedList() {}

    fun showCommendList(t: CommendListBean?) {}

    fun onCollectSuccess(t: JsonObject?, position: Int) {}

    /**
     * Pairs the nullable throwable with the row position, matching onCollectSuccess, so a failure
     * can be matched to the same row.
     */
    fun onCollectFailed(t: Throwable?, position: Int) {}

    /**
     * onFocusResult takes the bean first and onIntegralResult the position first, though both pass
     * an IntegralBean and a position.
     */
    fun onFocusResult(t: IntegralBean?, position: Int) {}

    /**
     * Takes no data; whatever it shows is decided entirely by the implementer.
     */
    fun showAuthorityDummy() {}

    fun onIntegralResult(position: Int, t: IntegralBean?) {}

    fun showRecommendCommunities(t: RecommendCommunitysBean?) {}

    fun onRecommendFailed(t: Throwable?) {}

    fun onCreateAuthority(t: CreateCommunityAuthorityBean?) {}

    fun onGetFailed(t: Throwable?) {}

    fun onTopFailed(t: Throwable?) {}

    fun showTopDynamic(t: JoinCommunityNewDynamicInfoBean?) {}

    fun onLoadFailed(t: Throwable?) {}

    fun showContent(t: RecommendedBean?) {}

    fun showFollowListError() {}

    fun showFollowStateError(t: Throwable?, position: Int) {}

    fun showLikeError() {}

    fun onCommentError() {}
}
