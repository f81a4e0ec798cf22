/*
 * Takes a web bridge call and reads exNum and productId from its JSON "param" object. It passes
 * them to the presenter's queryPointOrders as num and goodsCode.
 */
package com.brasanix.personal.activity

import com.alibaba.fastjson.JSON
import com.fensato.www.jsbridge.BridgeHandler
import com.fensato.www.jsbridge.BridgeCallback
import com.brasanix.tools.log.Logger

/**
 * description: H5 回调
 */
class JsCallHandler(private val shopActivity: ChangeShopActivity) : BridgeHandler {

    /**
     * Drops calls while submitting is true. The flag is set only after queryPointOrders is
     * dispatched.
     */
    override fun handle(data: String, function: BridgeCallback) {
        // 连续点击过滤
        if (shopActivity.submitting) return
        Logger.info("lk", "handler = submitFromWeb, data from web = $data")
        val jsonObject = JSON.parseObject(data)
        val param = jsonObject.getJSONObject("param")
        // fastjson's getIntValue yields 0 when exNum is absent.
        val exNum = param.getIntValue("exNum")
        val productId = param.getString("productId")
        val linkedHashMap = HashMap<String, Any>()
        linkedHashMap["num"] = exNum
        linkedHashMap["goodsCode"] = productId
        shopActivity.presenter?.queryPointOrders(linkedHashMap)
        shopActivity.submitting = true
    }
}
