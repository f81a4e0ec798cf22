/*
 * Handles the length request. A successful response with a nonzero length starts downloadApk. A
 * network failure or a zero length clears the busy flag and sends an error code to the service
 * handler. The companion constants are the codes DownloadHandler switches on.
 */
package com.miteria.common.service

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class UpdateCheckCallback(private val service: DownloadService) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        service.downloading = false
        service.handler?.sendEmptyMessage(CHECK_ERROR)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response!!.isSuccessful) {
            val responseBody = response.body()
            val contentLength = responseBody!!.contentLength()

            // Only the length is needed, so the body is closed without being read.
            responseBody!!.close()
            if (contentLength == 0L) {
                //没有下载内容，下载出错
                service.downloading = false
                service.handler!!.sendEmptyMessage(DOWNLOAD_ERROR)
            } else {
                service.downloadApk(contentLength)
            }
        }
    }

    companion object {
        val SHOW_LAST = 201
        val CHECK_ERROR = 202
        val DOWNLOAD_ERROR = 203
        val NOTIFY_DOWNLOAD_COMPLETED = 200
    }
}
