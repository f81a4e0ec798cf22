/*
 * Handles the upload reply. On a network failure it schedules another upload in five minutes. On
 * any HTTP response it deletes the uploaded points from the cache and then schedules the next run.
 */
package com.brasanix.aliyun

import com.brasanix.aliyun.model.PointBean
import com.brasanix.aliyun.pointcache.PointBeanCache
import com.brasanix.tools.log.Logger
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class UploadCallback(private val task : UploadTask, private val beans : Ref.ObjectRef<List<PointBean>?>) : Callback {
	override fun onFailure(call : Call, e : IOException) {
		task.runnable.context?.let { (it as UploadLogService).scheduleUpload(5 * 60 * 1000L) } // 5分钟后重新执行；
		Logger.debug("UploadLogService-5", e.toString())
	}
	
	override fun onResponse(call : Call, response : Response) {
		Logger.debug("UploadLogService-6", response.body()?.string())
		// When the captured point list is null, nothing is deleted and this callback schedules no
		// further run.
		beans.element?.let {
			PointBeanCache.getInstance().deletePoints(it)
			task.runnable.context?.let { con -> (con as UploadLogService).scheduleUpload(5 * 60 * 1000L) } // 5分钟后重新执行；
		}
	}
}
