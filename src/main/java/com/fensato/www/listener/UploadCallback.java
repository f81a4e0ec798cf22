package com.fensato.www.listener;

/** Progress and outcome of an upload: the result code, and the file's address or the error. */
public interface UploadCallback {
    void onProgress(long progress, long total);

    void onUploadResult(int code, String result);
}
