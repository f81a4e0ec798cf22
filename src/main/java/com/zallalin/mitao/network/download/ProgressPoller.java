/*
 * Runs on each timer tick: while the manager's state is 16 and a listener exists, it calls
 * notifyProgress and then reports read bytes, total, completion, URL and speed. Once the state
 * changes, it disposes the poll subscription so the ticks stop. The tick value itself is unused.
 */
package com.zallalin.mitao.network.download;

import io.reactivex.functions.Consumer;

/**
 * 进度轮询器
 *
 */
class ProgressPoller implements Consumer<Long> {

    final  DownloadManager manager;

    ProgressPoller(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // 16 = downloading
        if (manager.state == 16) {
            if (manager.listener != null) {
                //通知进度
                manager.notifyProgress();
                manager.listener.onProgress(manager.info.getReadLength(), manager.info.getContentLength(),manager.info.isComplete(),manager.info.getUrl(),manager.speed);
            }
        } else if (manager.pollDisposable != null) {
            //否则取消定时器
            manager.pollDisposable.dispose();
        }
    }
}
