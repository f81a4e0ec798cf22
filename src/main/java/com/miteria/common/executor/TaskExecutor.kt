/*
 * Runs Runnables on one process-wide cached thread pool. The instance is created lazily, its init
 * builds the pool once with ExecutorThreadFactory, and execute hands each command to that pool.
 */
package com.miteria.common.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TaskExecutor private constructor() {
    companion object {

        /**
         * Double-checked locking: once the volatile field is set, reads skip the lock, and the
         * second check inside the lock stops two threads from both constructing an instance.
         */
        val instance: TaskExecutor
            get() {
                if (sInstance == null) {
                    synchronized(this) {
                        if (sInstance == null) {
                            sInstance = TaskExecutor()
                        }
                    }
                }
                return sInstance!!
            }
        @Volatile
        private var sInstance: com.miteria.common.executor.TaskExecutor? = null
    }
    private val threadFactory: ExecutorThreadFactory
    private var executor: ExecutorService? = null

    init {
        this.threadFactory = ExecutorThreadFactory()
        this.executor = Executors.newCachedThreadPool(this.threadFactory!!)
    }

    fun execute(command: Runnable) {
        if (executor != null) {
            this.executor!!.execute(command)
        }
    }
}
