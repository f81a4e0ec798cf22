package com.android.live;

import android.Manifest;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.android.live.bean.LiveBean;
import com.android.live.comment.net.TCHTTPMgr;
import com.android.live.login.TCUserMgr;
import com.brasanix.tools.prefs.AppPrefs;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The live tests' user: logged in to the app and its messaging as the app does after its login,
 * with the camera and microphone allowed; and the other users of a room, who act in it from the
 * messaging stand-in as their own app would.
 */
public final class LiveTests {

    public static void logIn(String userId, String nickname) {
        AppPrefs.putString("userID", userId);
        AppPrefs.putString("user_nickname", nickname);
        AppPrefs.setMarked("isLogin", true);
        TCUserMgr.getInstance().login(userId, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Another user's room command (see the live room's commands), after joining for "2". */
    public static void asViewer(String room, String user, String name, String cmd, String msg) {
        String me = TIMManager.getInstance().getLoginUser();
        TIMManager.getInstance().login(user, "", null);
        if ("2".equals(cmd)) {
            TIMGroupManager.getInstance().applyJoinGroup(room, "", null);
        }
        JSONObject data = new JSONObject();
        try {
            data.put("type", "custom").put("cmd", cmd).put("msg", msg).put("userName", name).put("userAvatar", "");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.toString().getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, room).sendOnlineMessage(message, null);
        TIMManager.getInstance().login(me, "", null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A live show as the server holds it. */
    public static LiveBean show(String id) {
        return JSON.parseObject(StandInServer.store().find("liveshows", "id", id).toString(), LiveBean.class);
    }
}
