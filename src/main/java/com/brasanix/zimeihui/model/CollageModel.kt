package com.brasanix.zimeihui.model

import com.alibaba.fastjson.JSONObject
import com.miteria.common.baseUI.BaseModel
import com.brasanix.zimeihui.api.MainApi
import com.brasanix.zimeihui.entity.collage.CollageListData
import com.brasanix.zimeihui.entity.collage.ZeroListData
import io.reactivex.e_2

/**
 * 功能: 拼团
 */
class CollageModel : BaseModel<MainApi>() {
    /**
     * Each call throws NullPointerException when api is null, rather than handing back a null
     * stream.
     */
    fun getCollageList(params: Map<String, Any>?): e_2<CollageListData> {
        return api?.getGroupList(params) ?: throw NullPointerException()
    }

    /**
     * Unlike the others, this takes its params as one string, not a map.
     */
    fun getZeroList(params: String?): e_2<ZeroListData> {
        return api?.getZeroActivityList(params) ?: throw NullPointerException()
    }

    fun getJsonResult(params: Map<String, Any>?): e_2<JSONObject> {
        return api?.identifyGroup(params) ?: throw NullPointerException()
    }
}
