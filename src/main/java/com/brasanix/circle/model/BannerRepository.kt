package com.brasanix.circle.model

import com.fensato.www.bean.BannerClickBean
import com.brasanix.circle.api.CircleApi
import io.reactivex.e_2

class BannerRepository : BaseApiRepository<CircleApi>() {
    /**
     * Throws through !! when api is null; params pass through unchanged.
     */
    fun getBannerClick(params:Map<String,Any?>) : e_2<BannerClickBean>{
        return api?.getBannerClick(params)!!
    }
}
