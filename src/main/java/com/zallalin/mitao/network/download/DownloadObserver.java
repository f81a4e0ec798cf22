/*
 * Observes the download stream and keeps the shared manager in step. On subscribe it stores the
 * disposable, sets state 6 and records the start time and starting read length. On error it stops
 * polling, sets state 18 and reports the message. On completion it sets state 17, reports the
 * file, marks info complete and stops polling.
 */
package com.zallalin.mitao.network.download;

import android.util.Log;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 订阅回调观察者
 */
class DownloadObserver implements Observer<DownloadInfo> {

    final  DownloadManager manager;

    DownloadObserver(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribe(Disposable d) {
        manager.disposable = d;
        // started
        manager.state = 6;
        //记住起始时间，起始位置
        manager. startTime = System.currentTimeMillis();
        manager. startReadLength = manager.info.getReadLength();
        // The listener is called without a null check here, so it must be set before the stream is
        // subscribed.
        manager.listener.onStart(manager.info.getUrl());
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        Log.d("DownloadManager", "onNext：" + downloadInfo);
    }

    @Override
    public void onError(Throwable e) {
        Log.d("DownloadManager", "onError：" + e.getMessage());
        manager.stopPolling();
        // error
        manager.state = 18;
        manager.listener.error(manager.info.getUrl(),e.getMessage());
    }

    @Override
    public void onComplete() {
        Log.d("DownloadManager", "onComplete");
        // finished
        manager.state = 17;
        if (manager.listener != null) {
            manager.listener.onComplete(manager.info.getUrl(),new File(manager.info.getLocalPath()));
        }
        manager.info.setComplete(true);
        manager.stopPolling();
    }


}
