/*
 * Stand-in for Sketch 2.x (me.panpf.sketch), which the registry does not serve: the entry to the
 * image loader. load and download fetch an image (an http(s) address into the disk cache, or a
 * local file) on a worker thread and report on the main thread.
 */
package me.panpf.sketch;

import android.content.Context;

import me.panpf.sketch.request.DownloadHelper;
import me.panpf.sketch.request.DownloadListener;
import me.panpf.sketch.request.LoadHelper;
import me.panpf.sketch.request.LoadListener;

public class Sketch {
    private static Sketch instance;
    private final Configuration configuration;

    private Sketch(Context context) {
        configuration = new Configuration(context);
    }

    public static synchronized Sketch with(Context context) {
        if (instance == null) {
            instance = new Sketch(context.getApplicationContext());
        }
        return instance;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public LoadHelper load(String uri, LoadListener listener) {
        return new LoadHelper(this, uri, listener);
    }

    public DownloadHelper download(String uri, DownloadListener listener) {
        return new DownloadHelper(this, uri, listener);
    }
}
