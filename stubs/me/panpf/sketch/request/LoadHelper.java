/*
 * Stand-in for LoadHelper of Sketch 2.x (not served by the registry). commit fetches the image as
 * DownloadHelper does and decodes it into a bitmap, scaled down to the resize if one is given, on
 * a worker thread; the listener hears on the main thread.
 */
package me.panpf.sketch.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

import me.panpf.sketch.Sketch;

public class LoadHelper {
    private final Sketch sketch;
    private final String uri;
    private final LoadListener listener;
    private Resize resize;

    public LoadHelper(Sketch sketch, String uri, LoadListener listener) {
        this.sketch = sketch;
        this.uri = uri;
        this.listener = listener;
    }

    public LoadHelper resize(Resize resize) {
        this.resize = resize;
        return this;
    }

    public void commit() {
        if (listener != null) {
            listener.onStarted();
        }
        DownloadHelper.WORKER.execute(() -> {
            File file;
            try {
                file = DownloadHelper.fetch(sketch, uri);
            } catch (IOException e) {
                DownloadHelper.MAIN.post(() -> listener.onError(ErrorCause.DOWNLOAD_EXCEPTION));
                return;
            }
            Bitmap bitmap = decode(file);
            DownloadHelper.MAIN.post(() -> {
                if (bitmap == null) {
                    listener.onError(ErrorCause.DECODE_EXCEPTION);
                } else {
                    listener.onCompleted(new LoadResult(bitmap));
                }
            });
        });
    }

    private Bitmap decode(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (resize != null) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= resize.getWidth()
                    && options.outHeight / (sample * 2) >= resize.getHeight()) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
