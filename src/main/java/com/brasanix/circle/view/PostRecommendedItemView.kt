/*
 * Declares callbacks for row clicks, collect, like and follow actions addressed by fatherPosition
 * and position, plus RecommendedBean and CommendListBean loads with failures. Every body is empty,
 * so unhandled events are dropped.
 */
package com.brasanix.circle.view

import com.google.gson.JsonObject
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface PostRecommendedItemView : BaseView {
    fun onItemClick(fatherPosition: Int, position: Int) {}

    fun onCollect(fatherPosition: Int, position: Int) {}

    /**
     * isLike is passed together with both indices, so the implementer knows the requested state
     * and which nested item it concerns.
     */
    fun onLike(isLike: Boolean, fatherPosition: Int, position: Int) {}

    fun onFollow(fatherPosition: Int, position: Int) {}

    /**
     * Follow results carry two indices, while onCollectSuccess carries a single position.
     */
    fun onFollowFailed(t: Throwable?, fatherPosition: Int, position: Int) {}

    fun onFollowSuccess(t: IntegralBean?, fatherPosition: Int, position: Int) {}

    fun onRequestFinish() {}

    fun onCollectSuccess(t: JsonObject?, position: Int) {}

    fun onRecommendListFailed(t: Throwable?) {}

    fun onRecommendListSuccess(t: RecommendedBean?) {}

    fun onRequestStart() {}

    fun onIntegralResult(position: Int, t: IntegralBean?) {}

    fun onRecommendUsersFailed() {}

    fun onRecommendUsersSuccess(t: CommendListBean?) {}

    fun onRecordError() {}

    fun onListError() {}
}
