/*
 * Wraps an input stream and reports the running byte count to a ProgressListener after each read,
 * counting on from the bytesRead passed in.
 */
package com.miteria.common.progress;

import java.io.IOException;
import java.io.InputStream;

class ProgressInputStream extends InputStream {
    private final InputStream source;
    private final ProgressListener listener;
    private long totalBytes;
    private long bytesRead;

    ProgressInputStream(InputStream source, ProgressListener listener,
                               long totalBytes, long bytesRead) {
        this.source = source;
        this.listener = listener;
        this.totalBytes = totalBytes;
        this.bytesRead = bytesRead;
    }

    @Override
    public int read() throws IOException {
        int i = source.read();
        // A negative total means the length is unknown, so every read reports the -1, -1, -1
        // sentinel instead of a count.
        if (totalBytes < 0) {
            listener.onProgress(-1, -1, -1f);
            return i;
        }
        if (i >= 0) {
            ++bytesRead;
            // For example with totalBytes 200 and bytesRead 50, reading one byte reports 51, 200,
            // 0.255; end of stream (-1) reports nothing.
            listener.onProgress(bytesRead, totalBytes,  1.0f * bytesRead / totalBytes);
        }
        return i;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int wrap = source.read(b, off, len);
        if (totalBytes < 0) {
            listener.onProgress(-1, -1, -1f);
            return wrap;
        }
        if (wrap >= 0) {
            bytesRead += wrap;
            listener.onProgress(bytesRead, totalBytes,  1.0f * bytesRead / totalBytes);
        }
        return wrap;
    }

    @Override
    public void close() throws IOException {
        if (source != null) {
            source.close();
        }
    }
}
