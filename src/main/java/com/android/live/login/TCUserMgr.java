package com.android.live.login;

import com.android.live.comment.net.TCHTTPMgr;
import com.brasanix.tools.prefs.AppPrefs;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.json.JSONObject;

/**
 * The user of the live rooms: logged in to the messaging service with the app's user id, and
 * shown with the nickname and picture the app saved.
 */
public class TCUserMgr {

    /** The live service's app id, a part of the push and play addresses. */
    private static final int SDK_APP_ID = 0;

    private static final TCUserMgr INSTANCE = new TCUserMgr();

    private String userId;

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public void login(final String userId, final TCHTTPMgr.Callback callback) {
        TIMManager.getInstance().login(userId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onFailure(code, desc);
            }

            @Override
            public void onSuccess() {
                TCUserMgr.this.userId = userId;
                callback.onSuccess(new JSONObject());
            }
        });
    }

    /** The id logged in with, or null before the login. */
    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return AppPrefs.getString("user_nickname");
    }

    public String getAvatar() {
        return AppPrefs.getString("user_headimage");
    }

    public int getSDKAppID() {
        return SDK_APP_ID;
    }
}
