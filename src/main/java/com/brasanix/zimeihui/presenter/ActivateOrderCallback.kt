/*
 * Turns the OkHttp result of an order activation request into a ProfileCallback signal. onSuccess
 * is called only when the HTTP response is successful and its body parses to an ActivateOrderBean
 * with status 1. Every other outcome calls error.
 */
package com.brasanix.zimeihui.presenter

import com.alibaba.fastjson.JSON
import com.fensato.www.bean.ActivateOrderBean
import com.fensato.www.listener.ProfileCallback
import com.miteria.common.utils.LogUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ActivateOrderCallback(private val callBack: ProfileCallback) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callBack.error()
    }

    override fun onResponse(call: Call, response: Response) {
        // When the response is not successful, error is called.
        if (response.isSuccessful) {
            try {
                // peekBody reads at most 1 MiB without consuming the body. A parse failure, or any
                // other throwable, lands in the catch and reports error.
                val data = response.peekBody(1024 * 1024.toLong()).string()
                LogUtils.verboseWithTag("AppTraceIm", data)
                val result = JSON.parseObject(data, ActivateOrderBean::class.java)
                if (result != null && result.status == 1) {
                    callBack.onSuccess()
                } else {
                    callBack.error()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                callBack.error()
            }

        } else {
            callBack.error()
        }
        // Closed after the callback has been told the outcome, to release the response.
        response.close()
    }

}
