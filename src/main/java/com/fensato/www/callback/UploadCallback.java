package com.fensato.www.callback;

/**
 * Told how an upload goes: its progress, then its result (0 and the file's address, or -1 and
 * the reason).
 */
public interface UploadCallback {
    void onProgress(long progress, long max);

    void onUploadResult(int code, String result);
}
