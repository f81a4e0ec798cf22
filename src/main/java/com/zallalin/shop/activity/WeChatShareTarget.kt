/*
 * Completes the WXMediaMessage handed in by its creator only when Glide delivers the bitmap. The
 * send therefore happens later, inside onResourceReady, rather than when the target is built.
 */
package com.zallalin.shop.activity

import android.graphics.Bitmap
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.brasanix.tools.util.ImageUrlUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * 加载分享缩略图并发送到微信会话
 */
class WeChatShareTarget(private val message: WXMediaMessage, private val api: IWXAPI) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(bitmap: Bitmap, p1: Transition<in Bitmap>?) {
        // The source is stretched to exactly 200 by 200 with filtering, regardless of its aspect
        // ratio, before being compressed into thumbData.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true)
        message.thumbData = ImageUrlUtils.compressBitmap(thumbBmp, true)
        val req = SendMessageToWX.Req()
        req.transaction = ""
        req.message = message
        // WXSceneSession sends the message to a chat conversation rather than to Moments or
        // favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }


}
