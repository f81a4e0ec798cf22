/*
 * Makes daemon threads named task-1, task-2 and so on.
 */
package com.miteria.common.executor

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class ExecutorThreadFactory : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread {
        // incrementAndGet keeps the numbers distinct across concurrent calls, and the first thread
        // gets 1.
        val thread = Thread(runnable, "task-" + count.incrementAndGet())
        thread.isDaemon = true
        return thread
    }
}
