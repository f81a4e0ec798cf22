package com.fensato.www.listener;

import com.android.live.linstener.BaseLinstener;

/** What the app does for the live and circle pages: messaging login, group avatars, uploads. */
public interface UserUploadListener extends BaseLinstener {
    void login();

    void login(LoginCallback callback);

    void loadMainGroupAvatar();

    void uploadAsync(String path, UploadCallback callback, int tag);

    void uploadAsync(byte[] data, UploadCallback callback);
}
