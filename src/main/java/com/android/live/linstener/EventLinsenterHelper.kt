/*
 * A process-wide singleton that keeps a list of registered listeners. It forwards each new chat
 * message to every registered LiveCharLinstener and skips listeners of other types.
 */
package com.android.live.linstener

import com.android.live.comment.msg.TCChatEntity

class EventLinsenterHelper {
    companion object {
        private var instener: EventLinsenterHelper? = null

        public fun getInstener(): EventLinsenterHelper {
            // The instance is created once, under a lock on the companion object. Later calls
            // return the stored instance.
            return instener ?: synchronized(this) {
                instener ?: EventLinsenterHelper().also { instener = it }
            }
        }
    }

    /**
     * 监听容器
     */
    var listeners = mutableListOf<BaseLinstener>()

    /**
     * Duplicates are kept. A listener added twice gets each message twice, and one removeListener
     * call removes only the first copy.
     */
    fun addListener(listener: BaseLinstener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BaseLinstener) {
        listeners.remove(listener)
    }

    /**
     * 通知聊天fragment有新消息
     */
    fun notifyCharFragmentMessage(entity: TCChatEntity) {
        // The list is iterated directly, so a success handler must not add or remove listeners
        // during dispatch.
        listeners.forEach {
            if (it is LiveCharLinstener) {
                it.success(entity)
            }
        }
    }
}
