/* Stand-in for the Umeng share SDK's share. The SDK is not served; a share goes to the platform's
   app. Here the callback hears, on the main thread, that the share started and then, as the SDK
   reports it, that the app is not installed; when the app is there, the text and link are handed
   to it as a plain send and the share counts as done (the image does not travel, see UMImage). */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private String text;
    private UMShareListener callback;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        UMShareAPI.post(() -> {
            if (listener != null) {
                listener.onStart(target);
            }
            if (!UMShareAPI.isInstalled(activity, target)) {
                if (listener != null) {
                    listener.onError(target, new Throwable(UMShareAPI.NOT_INSTALLED));
                }
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(UMShareAPI.appPackage(target));
            String words = !TextUtils.isEmpty(text) ? text : web != null ? web.getDescription() : null;
            StringBuilder body = new StringBuilder(TextUtils.isEmpty(words) ? "" : words);
            if (web != null) {
                send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                body.append(body.length() > 0 ? "\n" : "").append(web.toUrl());
            }
            send.putExtra(Intent.EXTRA_TEXT, body.toString());
            try {
                activity.startActivity(send);
            } catch (ActivityNotFoundException e) {
                if (listener != null) {
                    listener.onError(target, new Throwable("错误码：2003 错误信息：分享失败----" + e.getMessage()));
                }
                return;
            }
            if (listener != null) {
                listener.onResult(target);
            }
        });
    }
}
