/*
 * Main-thread handler for DownloadService. Background callbacks send it the message codes from
 * UpdateCheckCallback, and it shows the matching toast. On completion it instead clears the
 * progress notification, announces the installable package and stops the service.
 */
package com.miteria.common.service

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.miteria.common.utils.showToast

internal class DownloadHandler(private val service: DownloadService, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            UpdateCheckCallback.NOTIFY_DOWNLOAD_COMPLETED -> {
                val manager = service.notificationManager
                manager!!.cancel(DownloadService.Companion.notificationId)
                service.notifyInstallAvailable()
                service.stopSelf()
            }
            UpdateCheckCallback.SHOW_LAST -> showToast(service, "已经是最新版本")
            UpdateCheckCallback.CHECK_ERROR -> showToast(service, "检查更新错误，请稍后重试")
            UpdateCheckCallback.DOWNLOAD_ERROR -> showToast(service, "下载错误，请稍后重试")
        }
    }
}
