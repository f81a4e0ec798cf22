/* Stand-in for the Tencent IM SDK's TIMFriendshipManager. The SDK's one served build runs on a
   native Android engine that can't load here, so the users' profiles live in memory in this
   process: one for each user that logged in or was looked up (the accounts themselves are the app
   server's), changed by its own user. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** One profile for each id, in order; there is no server to refresh them from. */
    public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> list = new ArrayList<>();
        synchronized (TIMManager.LOCK) {
            for (String user : users) {
                if (user != null) {
                    list.add(profile(user));
                }
            }
        }
        TIMManager.succeedValue(callBack, list);
    }

    /** Sets the logged-in user's nickname and avatar from the values under their keys. */
    public void modifySelfProfile(HashMap<String, Object> values, TIMCallBack callBack) {
        synchronized (TIMManager.LOCK) {
            String me = TIMManager.getInstance().getLoginUser();
            if (me == null) {
                TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            TIMUserProfile profile = profile(me);
            if (values.containsKey(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK)) {
                profile.setNickName(String.valueOf(values.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK)));
            }
            if (values.containsKey(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL)) {
                profile.setFaceUrl(String.valueOf(values.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL)));
            }
        }
        TIMManager.succeed(callBack);
    }

    TIMUserProfile profile(String user) {
        synchronized (TIMManager.LOCK) {
            TIMUserProfile profile = profiles.get(user);
            if (profile == null) {
                profile = new TIMUserProfile(user);
                profiles.put(user, profile);
            }
            return profile;
        }
    }
}
