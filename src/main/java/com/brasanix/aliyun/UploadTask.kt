/*
 * Runs on its own thread. It collects every cached point older than now, joins the JSON header and
 * each point's content with semicolons, gzips and Base64-encodes the result, and posts it. When
 * there are no points, it only schedules another attempt in five minutes.
 */
package com.brasanix.aliyun

import android.util.Base64
import com.brasanix.aliyun.model.PointBean
import com.brasanix.aliyun.pointcache.PointBeanCache
import com.brasanix.tools.log.Logger
import kotlin.jvm.internal.Ref

internal class UploadTask(val runnable : UploadLogService.LogRunnable) : Runnable {
	override fun run() {
		val context = runnable.context ?: return
		val logService = context as UploadLogService
		// The ObjectRef is shared with UploadCallback, so the callback deletes exactly the points
		// that were sent.
		val beans = Ref.ObjectRef<List<PointBean>?>()
		beans.element = PointBeanCache.getInstance().queryPointsBefore(System.currentTimeMillis())
		val points = beans.element
		if (points != null && points.isNotEmpty()) {
			val content = StringBuilder()
			// The header is rebuilt on each run so that changed prefs values reach the upload.
			logService.info = logService.buildInfo(context)
			Logger.debug("UploadLogService-2", "mInfo = ${logService.info}")
			content.append(logService.info).append(";")
			Logger.debug("UploadLogService-2", content.toString())
			for (bean in points) {
				content.append(bean.content).append(";")
			}
			// Removes the trailing separator; for example, "header;a;b;" becomes "header;a;b".
			content.deleteCharAt(content.lastIndexOf(";"))
			Logger.debug("UploadLogService-2", "content.length = ${content.length}")
			Logger.debug("UploadLogService-2", "content = $content")
			//上传服务器，上传成功后删除掉数据库
			var result = GzipUtils.compress(content.toString())
			Logger.debug("UploadLogService-3", "zipContent.length = ${result.length}")
			// compress returns one char a byte (ISO-8859-1), so the same charset gives the gzip bytes back.
			val encStr = Base64.encodeToString(result.toByteArray(Charsets.ISO_8859_1), Base64.DEFAULT)
			OkHttpUtils.instance.writeFile(null, encStr, UploadCallback(this, beans))
		} else {
			logService.scheduleUpload(5 * 60 * 1000L) // 5分钟后重新执行；
		}
	}
}
