/*
 * Wraps CircleApi's queryInterestInfoToCommunity as an expression-bodied method that returns the
 * API's Flowable unchanged.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.QueryInterestInfoToCommunityBean
import io.reactivex.Flowable

class InterestCommunityRepository: BaseApiRepository<CircleApi>() {
    /**
     * 获取兴趣圈子接口
     */
    fun getInterestCommunities(params:Map<String,Any?>):Flowable<QueryInterestInfoToCommunityBean> =
        api?.queryInterestInfoToCommunity(params)!!
}
