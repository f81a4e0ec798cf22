/*
 * Stand-in for DownloadResult of Sketch 2.x (not served by the registry): the downloaded image's
 * disk cache entry.
 */
package me.panpf.sketch.request;

import me.panpf.sketch.cache.DiskCache;

public class DownloadResult {
    private final DiskCache.Entry diskCacheEntry;

    public DownloadResult(DiskCache.Entry diskCacheEntry) {
        this.diskCacheEntry = diskCacheEntry;
    }

    public DiskCache.Entry getDiskCacheEntry() {
        return diskCacheEntry;
    }
}
