/*
 * Fetches live lists and live circle choices from CircleApi, and also runs the creation-permission
 * check. Unlike most repositories here, the two live methods require a non-null map.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CreateCommunityAuthorityBean
import com.brasanix.circle.bean.LiveListBean
import com.brasanix.circle.bean.LiveSelectCircleBean
import io.reactivex.Flowable

class LiveRepository : BaseApiRepository<CircleApi>() {
    fun fetchLiveList(map: Map<String, Any>): Flowable<LiveListBean> {
        return api?.getLiveList(map)!!
    }

    fun fetchLiveSelectCircle(map: Map<String, Any>): Flowable<LiveSelectCircleBean> {
        return api?.getLiveSelectCircle(map)!!
    }

    fun fetchCommunityAuthority(params: Map<String, Any>?): Flowable<CreateCommunityAuthorityBean> {
        // Makes the same getCreateCommunityAuthority call as
        // CreateCommunityRepository.createCommunityAuthority and also yields
        // CreateCommunityAuthorityBean.
        return api?.getCreateCommunityAuthority(params)!!
    }

}
