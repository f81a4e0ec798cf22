/*
 * Loops forever, blocking on take and writing each queued entry in order.
 */
package com.brasanix.aliyun

internal class QueueConsumer(private val writer : LogWriter) :
	Runnable {
	override fun run() {
		while (true) writer.write(writer.queue.take())
	}
}
