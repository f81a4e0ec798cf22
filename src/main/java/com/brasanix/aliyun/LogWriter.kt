/*
 * Passes log strings to one background consumer, which stores each string in PointBeanCache.
 * Creating the shared instance starts that consumer on the TaskExecutor pool.
 */
package com.brasanix.aliyun

import com.brasanix.aliyun.pointcache.PointBeanCache
import java.util.concurrent.LinkedBlockingQueue

class LogWriter {
	
	companion object {
		var instance : LogWriter? = null
		
		fun getOrCreate() : LogWriter {
			return instance ?: synchronized(this) {
				instance ?: LogWriter().also { instance = it }
			}
		}
	}
	
	internal val queue : LinkedBlockingQueue<String> = LinkedBlockingQueue<String>()
	private var buffer : String = ""
	
	init {
		TaskExecutor.instance.execute(QueueConsumer(this))
	}
	
	/**
	 * This call does not block, and the queue has no capacity limit, so add never fails because
	 * the queue is full.
	 */
	fun enqueue(str : String) {
		queue.add(str)
	}
	
	@Synchronized
	fun write(content : String) {
		PointBeanCache.getInstance().addPoint(content)
	}
}
