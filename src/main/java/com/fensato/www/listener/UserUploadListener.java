package com.fensato.www.listener;

import com.android.live.linstener.BaseLinstener;
import com.fensato.www.callback.UploadCallback;

/**
 * The messaging login, file upload and group avatar calls the other modules make through
 * ModelLinsenterHelper.
 */
public interface UserUploadListener extends BaseLinstener {
    void loginIm();

    void loginWithCallback(LoginCallback linstener);

    void uploadFile(String filepath, UploadCallback callback, int imgOrvideo);

    void uploadBytes(byte[] bytes, UploadCallback callback);

    void showGroupAvatarCache2();
}
