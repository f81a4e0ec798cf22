/*
 * Stand-in for DownloadHelper of Sketch 2.x (not served by the registry). commit fetches the image
 * on a worker thread: an http(s) address goes into the disk cache (reused when already there),
 * a file path or file:// address is read where it is. The listener hears on the main thread.
 */
package me.panpf.sketch.request;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.cache.DiskCache;

public class DownloadHelper {
    /**
     * Cached files here have no size limit and are never evicted, unlike Sketch's LRU disk cache.
     */
    static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "sketch");
        thread.setDaemon(true);
        return thread;
    });
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Sketch sketch;
    private final String uri;
    private final DownloadListener listener;

    public DownloadHelper(Sketch sketch, String uri, DownloadListener listener) {
        this.sketch = sketch;
        this.uri = uri;
        this.listener = listener;
    }

    /**
     * No request object is returned, so a download here cannot be cancelled and onCanceled is
     * never called; Sketch's requests can be cancelled.
     */
    public void commit() {
        if (listener != null) {
            listener.onStarted();
        }
        WORKER.execute(() -> {
            try {
                DownloadResult result = new DownloadResult(new DiskCache.Entry(fetch(sketch, uri)));
                MAIN.post(() -> {
                    if (listener != null) {
                        listener.onCompleted(result);
                    }
                });
            } catch (IOException e) {
                MAIN.post(() -> {
                    if (listener != null) {
                        listener.onError(ErrorCause.DOWNLOAD_EXCEPTION);
                    }
                });
            }
        });
    }

    /** The file that holds the image of this address, downloading it first when needed. */
    static File fetch(Sketch sketch, String uri) throws IOException {
        if (uri == null || uri.isEmpty()) {
            throw new IOException("no address");
        }
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            File file = new File(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
            if (!file.exists()) {
                throw new IOException("no such file: " + file);
            }
            return file;
        }
        DiskCache cache = sketch.getConfiguration().getDiskCache();
        File file = cache.fileOf(uri);
        if (file.exists()) {
            return file;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
            }
            File part = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot keep " + file);
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }
}
