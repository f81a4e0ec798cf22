/*
 * Copies a response body into a file in 8 KB chunks through a RandomAccessFile. Writing starts at
 * the stored read length, so earlier bytes stay in place.
 */
package com.zallalin.mitao.network.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.ResponseBody;

/**
 * Writes a downloaded body into its file after the part an earlier download already wrote.
 */
class ResponseWriter {

    static void write(ResponseBody body, File file, DownloadInfo info) throws IOException {
        File folder = file.getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        // The total is set once, on the first write: bytes already read plus this body's length,
        // for example 5000 + 15000 = 20000.
        if (info.getContentLength() == 0) {
            info.setContentLength(info.getReadLength() + body.contentLength());
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.seek(info.getReadLength());
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
        }
    }
}
