package com.brasanix.aliyun

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Daemon threads, so the log queue's endless consumer never keeps the process alive.
 */
internal class TaskThreadFactory : ThreadFactory {
	private val count = AtomicInteger()

	override fun newThread(runnable : Runnable) : Thread {
		val thread = Thread(runnable, "log-task-" + count.incrementAndGet())
		thread.isDaemon = true
		return thread
	}
}
