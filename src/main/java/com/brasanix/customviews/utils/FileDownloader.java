/*
 * Each call starts a new thread that fetches the URL with a new OkHttpClient and streams the body
 * into the target file in 8 KB chunks. The listener is called on that thread, not the main thread,
 * so UI updates must be posted.
 */
package com.brasanix.customviews.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file on a background thread, telling the listener its progress in percent and the
 * saved file's path, or that it failed.
 */
public class FileDownloader {

    public static void download(final String url, final File target, final DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx response or a missing body ends in onFailure, and no file is
                    // written.
                    if (!response.isSuccessful() || body == null) {
                        listener.onFailure();
                        return;
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Progress is reported after each chunk only when the length is known:
                            // with 1000 bytes in total and 250 read, 250 * 100 / 1000 = 25. An
                            // unknown length (-1) means no progress calls at all.
                            if (total > 0) {
                                listener.onProgress((int) (done * 100 / total));
                            }
                        }
                    } catch (Exception e) {
                        // A partial file is deleted, then the error is rethrown to the outer
                        // catch, which calls onFailure.
                        target.delete();
                        throw e;
                    }
                    listener.onSuccess(target.getAbsolutePath());
                } catch (Exception e) {
                    listener.onFailure();
                }
            }
        }).start();
    }

    public interface DownloadListener {
        void onSuccess(String fileName);

        void onProgress(int progress);

        void onFailure();
    }
}
