/*
 * Supplies the VIP purchase flow: points and purchase history, membership benefits, and creating a
 * goods order from a VipOrderInfoBody. Each method returns api's Flowable directly, and a null api
 * makes !! throw NullPointerException.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.miteria.common.baseUI.BaseModel
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.GoodsOrderInfoData
import com.brasanix.personal.entry.VipCenterGiftData
import com.brasanix.personal.entry.VipOrderInfoBody
import com.brasanix.personal.entry.VipUpdateHistoryData

/**
 * vip积分、购买情况、会员权益和服务内容的数据仓库
 */
class VipOrderRepository : BaseModel<ApiService>() {

    /**
     * 加载vip积分、购买情况
     */
    @SuppressLint("CheckResult")
    fun loadVipUpdateHistory(): io.reactivex.Flowable<VipUpdateHistoryData> {
        // This class extends BaseModel, not PersonalBaseModel, so api comes from BaseModel.
        return this.api?.queryVipUpdateHistory()!!
    }

    /**
     * 加载会员权益和服务内容
     */
    @SuppressLint("CheckResult")
    fun loadVipCenterGift(): io.reactivex.Flowable<VipCenterGiftData> {
        // This makes the same call as VipCenterRepository.loadVipCenterGift, so both screens get
        // the same VipCenterGiftData.
        return this.api?.queryVipCenterGift()!!
    }

    /**
     * 创建商品订单
     */
    @SuppressLint("CheckResult")
    fun createGoodsOrder(body: VipOrderInfoBody): io.reactivex.Flowable<GoodsOrderInfoData> {
        // The body object is handed to api as it is and is not turned into a map.
        return this.api?.createGoodsOrder(body)!!
    }
}
