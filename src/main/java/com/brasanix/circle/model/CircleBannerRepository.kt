package com.brasanix.circle.model

import com.fensato.www.bean.BannerClickBean
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.PostMenuItemBean
import com.brasanix.circle.bean.RecommendedTopicBean
import io.reactivex.e_2

/**
 * A null api throws NullPointerException from !! at call time.
 */
class CircleBannerRepository : BaseApiRepository<CircleApi>() {
    /**
     * Takes no params, and getRecommendedTopicList is called with none.
     */
    fun fetchRecommendedTopics(): e_2<RecommendedTopicBean> {
        return api?.getRecommendedTopicList()!!
    }

    fun fetchBanners(params:  Map<String, Any>): e_2<BannerClickBean> {
        return api?.getBanners(params)!!
    }

    fun fetchPostMenu(params: Map<String, Any>): e_2<PostMenuItemBean>{
        return api?.getPostMenu(params)!!
    }
}
