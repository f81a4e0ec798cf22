package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.miteria.common.baseUI.BaseModel
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.VipCenterData
import com.brasanix.personal.entry.VipCenterGiftData

/**
 * vip等级会员信息数据仓库
 */
class VipCenterRepository : BaseModel<ApiService>() {

    /**
     * 加载vip等级会员信息数据
     */
    @SuppressLint("CheckResult")
    fun loadVipCenter(): io.reactivex.Flowable<VipCenterData> {
        // A null api fails here with NullPointerException, not as an error in the stream.
        return this.api?.queryVipCenter()!!
    }

    /**
     * 加载Vip会员权益和服务内容
     */
    @SuppressLint("CheckResult")
    fun loadVipCenterGift(): io.reactivex.Flowable<VipCenterGiftData> {
        // This is the same request as VipOrderRepository.loadVipCenterGift.
        return this.api?.queryVipCenterGift()!!
    }
}
