/*
 * Fetches the user's points with queryMyPoints, taking no arguments and returning the Flowable as
 * given.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.MyPointsData
import io.reactivex.Flowable

/**
 * 我的积分的数据仓库
 */
class MyPointsModel : PersonalBaseModel<ApiService>() {

    fun loadMyPoints(): Flowable<MyPointsData> {
        return api!!.queryMyPoints()
    }
}
