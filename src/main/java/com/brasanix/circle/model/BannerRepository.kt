/*
 * Passes the params map straight to CircleApi's banner-click request and returns its Flowable
 * unchanged.
 */
package com.brasanix.circle.model

import com.fensato.www.bean.BannerClickBean
import com.brasanix.circle.api.CircleApi
import io.reactivex.Flowable

class BannerRepository : BaseApiRepository<CircleApi>() {
    fun getBannerClick(params:Map<String,Any?>) : Flowable<BannerClickBean>{
        return api?.getBannerClick(params)!!
    }
}
