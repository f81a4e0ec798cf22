package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.LableBean
import io.reactivex.e_2

internal class LabelModel :
    BaseApiRepository<CircleApi>() {

    fun getLabels(params:Map<String,Object>):e_2<LableBean>{
        // Throws NullPointerException when api is null or the call returns null.
        return api?.fetchLabels(params)!!
    }
}
