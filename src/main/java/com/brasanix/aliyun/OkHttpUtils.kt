/*
 * Posts log content as the form field "file" to the kafka/writeFile path under a base URL, using
 * one shared OkHttpClient. setBaseUrl must be called before writeFile sends anything.
 */
package com.brasanix.aliyun

import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

class OkHttpUtils private constructor() {
	
	companion object {
		/** baseUrl,使用前必须进行初始化 */
		private var baseUrl : String? = null
		
		val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
			OkHttpUtils()
		}
		val okHttpClient by lazy {
			OkHttpClient()
		}
		
		fun setBaseUrl(url : String?) {
			baseUrl = url
		}
	}
	
	fun writeFile(headers : Headers?, content : String?, callback : Callback?) {
		// When no base URL is set, no request is made and the callback is never invoked.
		if (baseUrl != null) {
			val url = baseUrl + "kafka/writeFile"
			val builder = Request.Builder()
			builder.url(url)
			headers?.let {
				builder.headers(it)
			}
			val bodyBuilder = FormBody.Builder()
			bodyBuilder.add("file", content)
			val body = bodyBuilder.build()
			builder.post(body)
			val request = builder.build()
			okHttpClient.newCall(request).enqueue(callback)
		}
	}
}
