/* Stand-in for Tencent's TUIKit (its chat UI library, not served by any registry): the entry point.
   init keeps the application's context and passes the IM SDK's group tips on to the app's
   IMEventListener; unInit logs the user out of the IM SDK. */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.util.List;

public class TUIKit {
    private static Context appContext;
    private static IMEventListener eventListener;
    private static final TIMMessageListener TIPS = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> messages) {
            for (TIMMessage message : messages) {
                for (int i = 0; i < message.getElementCount(); i++) {
                    TIMElem elem = message.getElement(i);
                    if (elem instanceof TIMGroupTipsElem && eventListener != null) {
                        eventListener.onGroupTipsEvent((TIMGroupTipsElem) elem);
                    }
                }
            }
            return false;
        }
    };

    /** The app id names the app's IM account at Tencent; there is none here. */
    public static void init(Context context, int sdkAppId) {
        appContext = context.getApplicationContext();
        TIMManager.getInstance().removeMessageListener(TIPS);
        TIMManager.getInstance().addMessageListener(TIPS);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setIMEventListener(IMEventListener listener) {
        eventListener = listener;
    }

    public static void unInit() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
