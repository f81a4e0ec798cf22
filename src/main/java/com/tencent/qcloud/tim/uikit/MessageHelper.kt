/*
 * A lazily created singleton passes incoming message strings from sendMessage to a background loop
 * through an unbounded queue. The loop starts once in init on TaskExecutor and stores each message
 * in the volatile lastMessage. clear empties the queue and resets the fields.
 */
package com.tencent.qcloud.tim.uikit

import com.miteria.common.executor.TaskExecutor
import com.miteria.common.utils.LogUtils
import java.util.concurrent.LinkedBlockingQueue

class MessageHelper {
    @Volatile var lastMessage="";
    var isLogin = false
    private val lastMessageTask = LinkedBlockingQueue<String>()
    init {
        // 后台线程不断取出队列中的最新消息
        TaskExecutor.instance.execute {
            while (true) {
                LogUtils.debugWithTag("MiraConversation", "准备开始获取Message")
                // take blocks until a message arrives, so lastMessage holds the most recently
                // dequeued one.
                lastMessage = lastMessageTask.take()
            }
        }
    }

    companion object {
        @Volatile private var mInstance: MessageHelper? = null

        @JvmStatic
        val instance: MessageHelper
            get() = mInstance ?: synchronized(this) {
                mInstance ?: MessageHelper().also { mInstance = it }
            }
    }

    public fun sendMessage(message:String){
        LogUtils.debugWithTag("MiraConversation", "来消息啦"+message)
        lastMessageTask.put(message)
    }

    /**
     * Resets the fields and drops the messages still queued.
     */
    public fun clear(){
        isLogin=false
        lastMessageTask.clear()
        lastMessage=""
    }
}
