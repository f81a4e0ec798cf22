/*
 * Forwards community requests to CircleApi: several list and info queries, a permission query, and
 * follow, like, share and collect actions. Each method hands its params map straight to the API
 * method of the same name and returns that Flowable without mapping it. The class keeps no state,
 * so its calls may run in any order. A null api makes the !! throw NullPointerException rather
 * than return an empty stream.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.CreateCommunityAuthorityBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.JoinCommunityNewDynamicInfoBean
import com.brasanix.circle.bean.RecommendCommunitysBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class CommunityRepository : BaseApiRepository<CircleApi>() {
    /**
     * The recommendation queries here return typed beans, while shareNote and collectNote return
     * raw Gson JsonObject that callers read by field name.
     */
    fun getCommendList(params: Map<String, Any>): Flowable<CommendListBean> {
        return api?.getCommendList(params)!!
    }

    /**
     * 加关注
     */
    fun saveFollowStatus(params: Map<String, Any>): Flowable<IntegralBean> {
        // Like likeNote below, this parses to IntegralBean, matching the same methods in
        // CommentDetailRepository.
        return api?.saveFollowStatus(params)!!
    }
    // 查询推荐小区列表
    fun getRecommendCommunitys(params: Map<String, Any>): Flowable<RecommendCommunitysBean> {
        return api?.getRecommendCommunitys(params)!!
    }
    // 查询新建小区权限
    fun getCreateCommunityAuthority(params: Map<String, Any>): Flowable<CreateCommunityAuthorityBean> {
        return api?.getCreateCommunityAuthority(params)!!
    }

    fun getJoinCommunityNewDynamicInfo(params: Map<String, Any>): Flowable<JoinCommunityNewDynamicInfoBean> {
        return api?.getJoinCommunityNewDynamicInfo(params)!!
    }

    fun getRecommended(params: Map<String, Any>): Flowable<RecommendedBean> {
        return api?.getRecommended(params)!!
    }

    fun likeNote(params: Map<String, Any>): Flowable<IntegralBean> {
        return api?.likeNote(params)!!
    }

    /**
     * RecommendRepository.shareNote and CommentDetailRepository.shareNote make this same API
     * call, typed as com.google.gson.JsonObject.
     */
    fun shareNote(params: Map<String, Any>): Flowable<com.google.gson.JsonObject> {
        return api?.shareNote(params)!!
    }

    /**
     * RecommendRepository.collectNote and CommentDetailRepository.collectNote make this same API call.
     */
    fun collectNote(params: Map<String, Any>): Flowable<com.google.gson.JsonObject> {
        return api?.collectNote(params)!!
    }
}
