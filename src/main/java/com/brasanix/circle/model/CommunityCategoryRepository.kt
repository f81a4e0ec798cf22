/*
 * Exposes CircleApi's queryCommunityCategory under the name getCommunityCategories, passing params
 * and the returned Flowable through unchanged.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.QueryCommunityCategoryBean
import io.reactivex.Flowable

class CommunityCategoryRepository: BaseApiRepository<CircleApi>() {
    fun getCommunityCategories(params:Map<String,Any?>): Flowable<QueryCommunityCategoryBean> {
        return api?.queryCommunityCategory(params)!!
    }
}
