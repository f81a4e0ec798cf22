package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CircleListBean
import io.reactivex.e_2

class CircleListRepository3 : BaseApiRepository<CircleApi>() {
    /**
     * Throws through !! when api is null instead of returning an error.
     */
    fun getCircleList(params: Map<String, Any?>): e_2<CircleListBean> {
        return api?.getCircleList(params)!!
    }
}
