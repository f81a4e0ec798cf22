/*
 * download() queues an address behind the running one, or finds or creates its DownloadInfo and
 * requests the file from the stored read length. DownloadMapper handles the body on an IO thread,
 * DownloadObserver gets the outcome on the main thread, and ProgressPoller ticks each second. Each
 * of them is given this manager and its package-private fields. stopPolling ends one download's
 * ticks and starts the next waiting address.
 */
package com.zallalin.mitao.network.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.miteria.common.utils.FileNameUtils;
import com.zallalin.mitao.network.net.ServerUrls;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Downloads files into the save folder one at a time, going on from where an earlier download of
 * the same address stopped, and tells its listener about each (state codes: 6 started, 16
 * downloading, 17 finished, 18 failed). A download asked for while another runs waits; at most
 * maxDownloadCount are taken at once.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * The current or last started download; the interceptor writes its read length from the IO
     * thread.
     */
    DownloadInfo info;
    DownloadListener listener;
    Disposable disposable;
    Disposable pollDisposable;
    /**
     * Starts at 0, so the first download is never queued; isRunning counts only 6 and 16 as busy.
     */
    int state;
    long startTime;
    /**
     * Offset added to each per-response byte count, so the stored read length spans earlier
     * downloads too.
     */
    long startReadLength;
    long speed;
    private String saveDir;
    private int maxDownloadCount = 1;
    private final Queue<String> waiting = new ArrayDeque<>();
    private final DownloadService service;

    private DownloadManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ProgressInterceptor((read, total, done) -> {
                    info.setReadLength(startReadLength + read);
                    state = 16;
                }))
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder()
                .baseUrl(ServerUrls.serverUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setMaxDownloadCount(int maxDownloadCount) {
        this.maxDownloadCount = maxDownloadCount;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void download(String url) {
        if (isRunning()) {
            // The running download counts toward the limit. With a limit of 3, two addresses can
            // wait and a third gets the error; with the default of 1, none can wait.
            if (waiting.size() + 1 >= maxDownloadCount) {
                listener.error(url, "下载任务已满");
            } else {
                waiting.add(url);
                listener.onWait(url);
            }
            return;
        }
        info = DownloadTaskManager.getInstance().get(url);
        if (info == null) {
            // An address with no path gives null here, so the file is named by the address's MD5
            // instead.
            String name = Uri.parse(url).getLastPathSegment();
            File file = new File(saveDir, name != null ? name : FileNameUtils.toFileName(url));
            info = new DownloadInfo(System.currentTimeMillis(), file.getPath(), 0, 0, url, false);
            DownloadTaskManager.getInstance().put(info);
        }
        info.setService(service);
        // A finished file still on disk is reported at once; stopPolling then starts the next
        // waiting address.
        if (info.isComplete() && new File(info.getLocalPath()).exists()) {
            listener.onComplete(url, new File(info.getLocalPath()));
            stopPolling();
            return;
        }
        // A deleted file restarts at byte 0, so the Range below becomes bytes=0- rather than
        // resuming; 5000 bytes on disk would give bytes=5000-.
        if (!new File(info.getLocalPath()).exists()) {
            info.setReadLength(0);
        }
        info.setComplete(false);
        service.download("bytes=" + info.getReadLength() + "-", url)
                .subscribeOn(Schedulers.io())
                .map(new DownloadMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadObserver(this));
        pollDisposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new ProgressPoller(this));
    }

    private boolean isRunning() {
        return state == 6 || state == 16;
    }

    /**
     * Bytes a second since this download started.
     */
    void notifyProgress() {
        // At least 1 ms, so there is no division by zero: 300000 bytes in 1500 ms gives 200000
        // bytes a second.
        long elapsed = Math.max(System.currentTimeMillis() - startTime, 1);
        speed = (info.getReadLength() - startReadLength) * 1000 / elapsed;
    }

    /**
     * Ends the progress reports of the download that ended, and starts the next waiting one.
     */
    void stopPolling() {
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
        String next = waiting.poll();
        if (next != null) {
            // After the observer has told the end of this download.
            new Handler(Looper.getMainLooper()).post(() -> download(next));
        }
    }
}
