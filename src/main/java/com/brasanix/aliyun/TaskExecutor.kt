/*
 * A lazily created, process-wide wrapper around a cached thread pool whose threads come from
 * TaskThreadFactory.
 */
package com.brasanix.aliyun

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TaskExecutor private constructor() {
	
	companion object {
		@Volatile
		private var sInstance : TaskExecutor? = null
		
		val instance : TaskExecutor
			get() = sInstance ?: synchronized(this) {
				sInstance ?: TaskExecutor().also { sInstance = it }
			}
	}
	
	private val threadFactory = TaskThreadFactory()
	private var executor : ExecutorService? = Executors.newCachedThreadPool(threadFactory)
	
	fun execute(command : Runnable) {
		executor?.execute(command)
	}
	
}
