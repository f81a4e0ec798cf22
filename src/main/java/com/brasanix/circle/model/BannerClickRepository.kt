/*
 * Passes params to CircleApi.getBannerClick and returns its Flowable; a null api or result throws
 * NullPointerException.
 */
package com.brasanix.circle.model

import com.fensato.www.bean.BannerClickBean
import com.brasanix.circle.api.CircleApi
import io.reactivex.Flowable

class BannerClickRepository : BaseApiRepository<CircleApi>() {
    fun fetchBannerClick(params: Map<String, Any>?): Flowable<BannerClickBean> {
        return api?.getBannerClick(params)!!
    }
}
