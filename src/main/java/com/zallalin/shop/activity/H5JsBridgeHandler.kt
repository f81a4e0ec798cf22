/*
 * Handles messages posted from web pages through the JS bridge by parsing the JSON payload and
 * dispatching on its fun field. A zeroSeckill.exchange message opens ProductDetailsActivity for
 * the given productId. A share.share message passes its target and data to the activity's web or
 * image share method. Payloads without fun or param, or with an unknown fun or type, do nothing,
 * and the callback argument is not called here.
 */
package com.zallalin.shop.activity

import com.alibaba.fastjson.JSON
import com.fensato.www.jsbridge.BridgeCallback
import com.fensato.www.jsbridge.BridgeHandler
import com.fensato.www.utils.ViewUtils
import com.brasanix.tools.log.Logger

class H5JsBridgeHandler(private val activity: H5CommonActivity) : BridgeHandler {

    override fun handle(data: String, function: BridgeCallback) {
        Logger.info("lk", "handler = submitFromWeb, data from web = $data")
        // Expected shape, for example
        // {"fun":"share.share","param":{"type":"img","target":"...","data":{...}}}, which reaches
        // saveOrShareImage.
        val jsBridgeEntity = JSON.parseObject(data)
        if (jsBridgeEntity.containsKey("fun")) {
            when (jsBridgeEntity.getString("fun")) {
                "zeroSeckill.exchange" -> {
                    if (!jsBridgeEntity.containsKey("param")) {
                        return
                    }
                    val param = jsBridgeEntity.getJSONObject("param")
                    // fastjson's getString yields null when productId is absent, and that null is
                    // still put into the proId extra.
                    val proId = param.getString("productId")
                    val builder = ViewUtils.createIntentBuilder(activity, ProductDetailsActivity::class.java)
                    builder.putIntentExtra("proId", proId)
                    builder.start()
                }
                "share.share" -> {
                    if (!jsBridgeEntity.containsKey("param")) {
                        return
                    }
                    val param = jsBridgeEntity.getJSONObject("param")
                    val shareType = param.getString("type")
                    when (shareType) {
                        "url" -> {
                            val target = param.getString("target")
                            val shareData = param.getJSONObject("data")
                            activity.shareWebContent(target, shareData)
                        }
                        "img" -> {
                            val target = param.getString("target")
                            val shareData = param.getJSONObject("data")
                            activity.saveOrShareImage(target, shareData)
                        }
                    }
                }
            }
        }
    }
}
