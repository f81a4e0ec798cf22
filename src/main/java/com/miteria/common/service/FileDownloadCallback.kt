/*
 * Appends the file request's streamed body to the .tmp file. The body is wrapped in
 * ProgressResponseBody with DownloadProgressListener, which reports progress and finishes the
 * download. A failure clears the busy flag and asks the main-thread handler for the download error
 * toast.
 */
package com.miteria.common.service

import com.miteria.common.progress.ProgressResponseBody
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Okio

/**
 * 文件保存回调
 */
internal class FileDownloadCallback(service: DownloadService,
                                    private val totalLength: Long,
                                    private val downloadedLength: Long,
                                    private val apkFile: File)
: Callback {

    val service: DownloadService = service

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        service.downloading = false
        //通知下载错误
        service.handler!!.sendEmptyMessage(UpdateCheckCallback.DOWNLOAD_ERROR)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val progressResponseBody = ProgressResponseBody(response.body(), DownloadProgressListener(this),
                totalLength, downloadedLength)
        val source = progressResponseBody.source()
        // 断点续传：追加到已下载部分之后
        val sink = Okio.buffer(Okio.appendingSink(apkFile))
        try {
            source.readAll(sink)
            sink.flush()
        } catch (e: IOException) {
            // Read errors take the same path as network failures; finally still closes both
            // streams.
            onFailure(call, e)
        } finally {
            sink.close()
            source.close()
        }
    }

}
