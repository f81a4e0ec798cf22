package com.miteria.common.progress;

/**
 * Bytes read so far of totalBytes; (-1, -1, -1f) when the length is unknown.
 */
public interface ProgressListener {

    void onProgress(long numBytes, long totalBytes, float percent);
}
