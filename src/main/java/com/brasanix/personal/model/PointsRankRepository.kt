/*
 * Loads points-level data through two api calls that take no arguments, one for the points level
 * and one for the level list. Both yield the same PointsRankData type, so callers tell the results
 * apart only by which method they called.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.PointsRankData

/**
 * 积分等级的数据仓库
 */
class PointsRankRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载积分等级
     */
    @SuppressLint("CheckResult")
    fun loadPointsRank(): io.reactivex.Flowable<PointsRankData> {
        return this.api?.queryPointsRank()!!
    }

    /**
     * 加载积分等级列表
     */
    @SuppressLint("CheckResult")
    fun loadPointsRankList(): io.reactivex.Flowable<PointsRankData> {
        return this.api?.queryPointsRankList()!!
    }
}
