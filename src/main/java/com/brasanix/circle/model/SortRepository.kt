package com.brasanix.circle.model

import com.fensato.www.bean.SortBean
import com.brasanix.circle.api.CircleApi
import io.reactivex.e

class SortRepository : BaseApiRepository<CircleApi>() {
    fun fetchSortList(params: Map<String, Any>?): e<SortBean> {
        // api must be set; a null api throws NullPointerException here.
        return api?.getSortList(params)!!
    }
}
