package com.android.live.login;

import com.android.live.comment.net.TCHTTPMgr;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/** The user logged in to messaging and live shows: the IM id (the app's user id), nickname and avatar. */
public class TCUserMgr {

    private static final TCUserMgr INSTANCE = new TCUserMgr();

    private String userId = "";
    private String nickname = "";
    private String avatar = "";

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    /** Logs in to the IM SDK; the answer names the user and carries the profile once it is read. */
    public void login(final String imId, final TCHTTPMgr.Callback callback) {
        TIMManager.getInstance().login(imId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onFailure(code, desc);
            }

            @Override
            public void onSuccess() {
                userId = imId;
                TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(imId), false, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                        callback.onFailure(code, desc);
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> profiles) {
                        nickname = profiles.get(0).getNickName();
                        avatar = profiles.get(0).getFaceUrl();
                        JSONObject data = new JSONObject();
                        try {
                            data.put("userId", userId).put("nickName", nickname).put("avatar", avatar);
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                        callback.onSuccess(data);
                    }
                });
            }
        });
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /** The app's IM account at Tencent; none here. */
    public int getSDKAppID() {
        return 0;
    }
}
