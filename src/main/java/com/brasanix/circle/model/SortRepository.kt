/*
 * Forwards params to CircleApi.getSortList and emits a SortBean; a null api or result throws
 * NullPointerException.
 */
package com.brasanix.circle.model

import com.fensato.www.bean.SortBean
import com.brasanix.circle.api.CircleApi
import io.reactivex.Flowable

class SortRepository : BaseApiRepository<CircleApi>() {
    fun fetchSortList(params: Map<String, Any>?): Flowable<SortBean> {
        return api?.getSortList(params)!!
    }
}
