package com.zallalin.mitao.network.download;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The downloads this run has made, by address, so a download started again goes on where it
 * stopped.
 */
public class DownloadTaskManager {

    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();
    private final Map<String, DownloadInfo> tasks = new LinkedHashMap<>();

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    synchronized DownloadInfo get(String url) {
        return tasks.get(url);
    }

    synchronized void put(DownloadInfo info) {
        tasks.put(info.getUrl(), info);
    }

    /**
     * Forgets every download and deletes the files of those that did not finish.
     */
    public synchronized void clear() {
        for (DownloadInfo info : tasks.values()) {
            if (!info.isComplete()) {
                new File(info.getLocalPath()).delete();
            }
        }
        tasks.clear();
    }
}
