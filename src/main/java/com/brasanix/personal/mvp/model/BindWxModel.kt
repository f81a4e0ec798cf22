/*
 * Loads BindWXData by calling the api's queryWxKefu and returns its Flowable unchanged.
 */
package com.brasanix.personal.mvp.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.BindWXData
import com.brasanix.personal.model.PersonalBaseModel
import io.reactivex.Flowable

/**
 * 客服微信的数据仓库
 */
class BindWxModel : PersonalBaseModel<ApiService>() {
    fun loadWxKefu(): Flowable<BindWXData> {
        return api!!.queryWxKefu()
    }
}
