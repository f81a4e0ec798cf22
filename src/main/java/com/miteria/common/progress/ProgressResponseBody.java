/*
 * Decorates an OkHttp response body so reading it through source() reports progress to a listener;
 * type and length come from the wrapped body, while the total and starting count used for progress
 * are given by the caller.
 */
package com.miteria.common.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final ProgressListener listener;
    private BufferedSource bufferedSource;
    private  long totalBytes;
    private long bytesRead;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener,long totalBytes,long bytesRead){
            this.responseBody = responseBody;
            this.listener = listener;
            this.totalBytes = totalBytes;
            this.bytesRead = bytesRead;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Without a listener the wrapped source is returned as is, and close falls through to the
        // wrapped body.
        if (listener == null) {
            return responseBody.source();
        }
        bufferedSource = Okio.buffer(Okio.source(new ProgressInputStream(
                responseBody.source().inputStream(),
                listener,
                totalBytes,
                bytesRead)));
        return bufferedSource;
    }

    @Override
    public void close() {
        // Closing the progress source closes the wrapped stream under it; errors here are printed,
        // not thrown.
        if (bufferedSource != null) {
            try {
                bufferedSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            responseBody.close();
        }
    }
}
