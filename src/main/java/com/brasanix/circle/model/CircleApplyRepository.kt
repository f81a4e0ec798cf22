/*
 * Two pass-through calls to CircleApi, one loading application data and one saving it, each
 * returning the API's Flowable as is.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CircleApplyBean
import com.brasanix.circle.bean.CircleApplySaveBean
import io.reactivex.Flowable

class CircleApplyRepository : BaseApiRepository<CircleApi>(){
    //获取申请数据
    fun getCircleApply(params: Map<String, Any?>): Flowable<CircleApplyBean> {
        // Params go to the API unchanged; no keys are added or checked here.
        return api?.getCircleApply(params)!!
    }
    //保存申请数据
    fun saveCircleApply(params: Map<String, Any?>): Flowable<CircleApplySaveBean> {
        return api?.saveCircleApply(params)!!
    }
}
