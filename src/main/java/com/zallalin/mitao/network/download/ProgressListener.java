package com.zallalin.mitao.network.download;

/**
 * Bytes of a response body read so far.
 */
public interface ProgressListener {

    void onProgress(long bytesRead, long contentLength, boolean done);
}
