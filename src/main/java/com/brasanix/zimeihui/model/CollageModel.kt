/*
 * Forwards collage list, zero list and group identification requests to MainApi. It returns the
 * Flowables that CollageListPresenter subscribes to. It extends BaseModel directly, so it does not
 * get ApiModel's hostType.
 */
package com.brasanix.zimeihui.model

import com.alibaba.fastjson.JSONObject
import com.miteria.common.baseUI.BaseModel
import com.brasanix.zimeihui.api.MainApi
import com.brasanix.zimeihui.entity.collage.CollageListData
import com.brasanix.zimeihui.entity.collage.ZeroListData
import io.reactivex.Flowable

/**
 * 功能: 拼团
 */
class CollageModel : BaseModel<MainApi>() {
    fun getCollageList(params: Map<String, Any>?): Flowable<CollageListData> {
        // Throws NullPointerException when api is null or the call returns null, rather than
        // returning a null stream. The same holds for each method here.
        return api?.getGroupList(params) ?: throw NullPointerException()
    }

    fun getZeroList(params: String?): Flowable<ZeroListData> {
        return api?.getZeroActivityList(params) ?: throw NullPointerException()
    }

    fun identifyGroup(params: Map<String, Any>?): Flowable<JSONObject> {
        return api?.identifyGroup(params) ?: throw NullPointerException()
    }
}
