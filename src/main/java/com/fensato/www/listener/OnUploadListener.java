package com.fensato.www.listener;

/**
 * Told how an upload goes: its progress, then its result code and address.
 */
public interface OnUploadListener {
    void onProgress(long progress, long max);

    void onUploadResult(int code, String url);
}
