package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CircleApplyBean
import com.brasanix.circle.bean.CircleApplySaveBean
import io.reactivex.e_2

class CircleApplyRepository : BaseApiRepository<CircleApi>(){
    //获取申请数据
    fun getCircleApply(params: Map<String, Any?>): e_2<CircleApplyBean> {
        return api?.getCircleApply(params)!!
    }
    //保存申请数据
    fun saveCircleApply(params: Map<String, Any?>): e_2<CircleApplySaveBean> {
        return api?.saveCircleApply(params)!!
    }
}
