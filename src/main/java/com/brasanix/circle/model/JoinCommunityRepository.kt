/*
 * Forwards two CircleApi requests, each returned as a Flowable. getJoinCommunityInfo returns
 * JoinCommunityBeforeGroupsInfoBean and getIntegralDetail returns IntegralBean. A null api or
 * result throws NullPointerException.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.JoinCommunityBeforeGroupsInfoBean
import io.reactivex.Flowable

class JoinCommunityRepository : BaseApiRepository<CircleApi>() {

    /*加入圈子具体信息显示,返回值为具体圈子信息以及分数信息*/
    fun fetchJoinCommunityInfo(params: Map<String, Any>?): Flowable<JoinCommunityBeforeGroupsInfoBean> {
        return api?.getJoinCommunityInfo(params)!!
    }

    /*在加入圈子中点击确认加入按钮后,进行最终加入圈子操作,并将相关积分实时到账*/
    fun fetchIntegralDetail(params: Map<String, Any>?): Flowable<IntegralBean> {
        return api?.getIntegralDetail(params)!!
    }
}
