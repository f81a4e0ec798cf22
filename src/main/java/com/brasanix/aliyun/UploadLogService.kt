/*
 * An Android service that opens the logs.db point cache, builds a JSON header of device and user
 * fields, and drives a repeating upload cycle. Each scheduled LogRunnable starts an UploadTask
 * thread, and that task or its callback schedules the next run, usually five minutes later.
 * onDestroy clears the handler's pending work and drops the handler, after which scheduleUpload
 * does nothing.
 */
package com.brasanix.aliyun

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import com.alibaba.fastjson.JSON
import com.brasanix.aliyun.pointcache.PointBeanCache
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DeviceUtil

class UploadLogService : Service() {
	
	companion object
	
	/**
	 * The handler is created with the service on the main thread, so posted runnables run on that
	 * thread's Looper.
	 */
	private var handler : Handler? = Handler()
	internal var info : String? = null
	
	override fun onBind(intent : Intent?) : IBinder? {
		return null
	}
	
	override fun onCreate() {
		super.onCreate()
		PointBeanCache.getInstance().init(this, "logs.db")
		info = buildInfo(this)
		// With the default delay of 0, the first upload attempt runs immediately.
		scheduleUpload()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		handler?.removeCallbacksAndMessages(null)
		handler = null
	}
	
	fun scheduleUpload(time : Long = 0) {
		handler?.postDelayed(LogRunnable(this), time)
	}
	
	/**
	 * Reads the device id, app version and stored prefs on each call, so the result reflects their
	 * current values.
	 */
	fun buildInfo(context : Context) : String {
		val map = HashMap<String, String>()
		map["appId"] = "1"
		val deviceId = DeviceUtil.getDeviceId(context)
		map["deviceToken"] = deviceId//device id
		map["deviceType"] = "android"
		map["appOs"] = Build.VERSION.RELEASE//系统版本
		val clientVersion = DeviceUtil.getVersion(context)
		map["clientVersion"] = clientVersion//app versionName
		val mobile = AppPrefs.getString("user_tel")
		map["mobile"] = mobile
		val ownUid = AppPrefs.getString("ownUid")
		map["ownUid"] = ownUid//user uid
		val url = AppPrefs.getString("url")
		map["url"] = url
		return JSON.toJSONString(map)
	}
	
	class LogRunnable(val context : Context) : Runnable {
		
		override fun run() {
			Thread(UploadTask(this)).start()
		}
	}
}
