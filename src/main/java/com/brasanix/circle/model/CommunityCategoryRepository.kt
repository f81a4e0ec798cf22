package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.QueryCommunityCategoryBean
import io.reactivex.e_2

class CommunityCategoryRepository: BaseApiRepository<CircleApi>() {
    /**
     * Throws through !! when api is null; params pass through unchanged.
     */
    fun getCommunityCategories(params:Map<String,Any?>): e_2<QueryCommunityCategoryBean> {
        return api?.queryCommunityCategory(params)!!
    }
}
