/*
 * Wraps three CircleApi calls and returns each Flowable unchanged. If the inherited api is null,
 * the !! turns the safe call's null into a NullPointerException when the method is called.
 */
package com.brasanix.circle.model

import com.fensato.www.bean.BannerClickBean
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.PostMenuItemBean
import com.brasanix.circle.bean.RecommendedTopicBean
import io.reactivex.Flowable

class CircleBannerRepository : BaseApiRepository<CircleApi>() {
    /**
     * Takes no params and emits RecommendedTopicBean, unlike the topic methods in
     * CircleMainRepository and CirclePostRepository.
     */
    fun fetchRecommendedTopics(): Flowable<RecommendedTopicBean> {
        return api?.getRecommendedTopicList()!!
    }

    fun fetchBanners(params:  Map<String, Any>): Flowable<BannerClickBean> {
        return api?.getBanners(params)!!
    }

    fun fetchPostMenu(params: Map<String, Any>): Flowable<PostMenuItemBean>{
        return api?.getPostMenu(params)!!
    }
}
