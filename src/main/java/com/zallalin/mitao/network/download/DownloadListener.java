package com.zallalin.mitao.network.download;

import java.io.File;

/**
 * What DownloadManager tells about each download, by its address.
 */
public interface DownloadListener {

    void onStart(String url);

    void onPause(String url);

    /**
     * progress of total bytes; speed in bytes a second.
     */
    void onProgress(long progress, long total, boolean downloading, String url, long speed);

    void onComplete(String url, File file);

    void error(String url, String e);

    void delete(String url);

    /**
     * The download waits until the one before it ends.
     */
    default void onWait(String url) {
    }

    default void onCancel(String url) {
    }
}
