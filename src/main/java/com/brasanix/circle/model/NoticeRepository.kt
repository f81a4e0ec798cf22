package com.brasanix.circle.model

import com.google.gson.r
import com.brasanix.circle.api.CircleApi
import io.reactivex.e_2

class NoticeRepository : BaseApiRepository<CircleApi>() {
    /**
     * 获取通知列表
     */
    fun getNoticeList(params:Map<String,Any?>):e_2<r>{
        return api?.getNoticeList(params)!!
    }

}
