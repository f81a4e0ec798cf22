/*
 * Whenever the message queue it is registered on goes idle, adds one item built by the given
 * manager to the static preload pool in HeadViewManager.
 */
package com.brasanix.circle.dismantling;

import android.os.MessageQueue;

class IdlePreloader implements MessageQueue.IdleHandler {

    final HeadViewManager manager;

    IdlePreloader(HeadViewManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean queueIdle() {
        // 空闲时补充一个预加载项，池中最多保留2个
        if (HeadViewManager.preloadPool.size() < 2) {
            HeadViewManager.preloadPool.push(manager.createPreloadItem());
        }
        // 返回false表示空闲任务仅执行一次
        return false;
    }
}
