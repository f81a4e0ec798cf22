/*
 * When the address request succeeds, builds an order body for the gift pack at the activity's
 * selector_position and asks the presenter to load the goods order info. Each goods entry carries
 * the goods code, the quantity as text and isKill set to 1. The goods list is stored on the
 * activity as Gson JSON, and the address as fastjson JSON.
 */
package com.brasanix.personal.activity

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.brasanix.personal.api.ApiCallback
import com.brasanix.personal.entry.AddressData
import com.brasanix.personal.entry.VipOrderInfoBody

class VipOrderCallback(private val activity: UpdateVipActivity) : ApiCallback<AddressData>() {


    override fun onSuccess(result: AddressData) {
        activity.addressJson = JSON.toJSONString(result)
        val bugData = activity.vipGiftDatas[activity.selector_position]
        val body = VipOrderInfoBody()
        val goodsInfos = arrayListOf<VipOrderInfoBody.GoodsInfo>()
        for (i in 0 until bugData.list.size) {
            val goodsInfo = VipOrderInfoBody.GoodsInfo()
            goodsInfo.goodsCode = bugData.list[i].goodsCode
            goodsInfo.num = bugData.list[i].number.toString()
            goodsInfo.isKill = "1"
            goodsInfos.add(goodsInfo)
        }
        activity.goodsInfoJson = Gson().toJson(goodsInfos)

        body.goodsInfo = activity.goodsInfoJson
        body.orderType = activity.orderType
        body.sourceId = bugData.id.toString()
        activity.sourceId = body.sourceId

        activity.addressJson = JSON.toJSONString(result)
        // addressId stays unset when the response has no result.
        result.result?.let {
            body.addressId = it.id.toString()
        }

        activity.presenter?.loadGoodsOrderInfo(body)
    }


    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
