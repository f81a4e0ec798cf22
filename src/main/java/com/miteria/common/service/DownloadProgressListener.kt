/*
 * Connects download progress to the service's notification and to EventBus. It posts PagingState
 * events at the start, at each change in whole percent, and at completion, and it updates the
 * notification at the same time. On completion it renames the temporary file to the .apk name and
 * starts installation.
 */
package com.miteria.common.service

import com.miteria.common.progress.MainThreadProgressListener
import com.miteria.common.state.PagingState
import com.miteria.common.utils.LogUtils
import org.greenrobot.eventbus.EventBus

internal class DownloadProgressListener(private val outer: FileDownloadCallback) : MainThreadProgressListener() {

    /**
     * The last whole percent reported, so updates that round to the same value post nothing.
     */
    private var lastProgress: Int = 0

    override fun dispatchStart(totalBytes: Long) {
        super.dispatchStart(totalBytes)
        val downloadEvent = PagingState()
        downloadEvent.keyword = outer.service!!.appPackageName
        downloadEvent.page = 0
        EventBus.getDefault().post(downloadEvent)
    }

    override fun dispatchUpdate(numBytes: Long, totalBytes: Long,
                                percent: Float, speed: Float) {
        LogUtils.errorWithTag("DownloadService", "=============start===============")
        LogUtils.errorWithTag("DownloadService", "numBytes:$numBytes")
        LogUtils.errorWithTag("DownloadService", "totalBytes:$totalBytes")
        LogUtils.errorWithTag("DownloadService", "percent:$percent")
        LogUtils.errorWithTag("DownloadService", "speed:$speed")
        LogUtils.errorWithTag("DownloadService", "============= end ===============")
        // percent is scaled as a fraction and capped: 0.456 gives 45, and anything at or above 1.0
        // gives 100.
        val progress = minOf((100 * percent).toInt(),100)
        if (progress != lastProgress) {
            outer.service.updateProgressNotification(progress)
            val downloadEvent = PagingState()
            downloadEvent.total = 100
            downloadEvent.pageSize = progress
            downloadEvent.keyword = outer.service.appPackageName
            downloadEvent.page = 1
            EventBus.getDefault().post(downloadEvent)
        }
        lastProgress = progress
    }

    override fun dispatchComplete() {
        super.dispatchComplete()
        outer.service!!.downloading = false
        val progress = 100
        // The update is skipped when 100 was already reported, because
        // updateProgressNotification(100) has already shown the completed notification.
        if (progress != lastProgress) {
            outer.service!!.updateProgressNotification(progress)
        }
        lastProgress = 100

        outer.service!!.showCompleteNotification()
        val  downloadEvent = PagingState()
        downloadEvent.page = 3
        EventBus.getDefault().post(downloadEvent)
        // The .tmp and .apk names share one URL-derived base name. If the rename fails, the data
        // stays under .tmp and no install starts.
        val downTmp = outer.service!!.buildFile(".tmp")
        //下载完成，修改文件名称
        val result = downTmp!!.renameTo(outer!!.service!!.buildFile(".apk")!!)
        //安装应用
        if (result) {
            outer.service!!.installApk()
        }
    }

}
