/*
 * Runs one process-wide room object. sharedInstance creates it once; it listens to every IM
 * message and to its own pusher, which is created on first use. The fields roomID and anchor
 * describe the current room: startPush or a successful join sets them, and exitRoom clears them.
 * Sending and receiving room messages both need roomID to be set. createRoom creates or joins the
 * group and then calls startPush, and onPushEvent later answers the create callback.
 */
package com.android.live.liveroom;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.live.login.TCUserMgr;
import com.android.live.palyer.player.IjkVideoView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The live room over the IM group of the same id and the live push and play: the anchor makes the
 * group and pushes, a viewer joins it and plays the stream. Each room message is one custom
 * element holding {type, cmd, msg, userName, userAvatar}: type "text" for a text message,
 * "custom" for a command, "destroy" when the anchor ends the room. A user's own messages are not
 * told back to them.
 */
public class MLVBLiveRoomImpl extends MLVBLiveRoom implements TIMMessageListener, ITXLivePushListener {

    /** The IM error of a join by a member, who is in the room already. */
    private static final int ERR_ALREADY_MEMBER = 10013;
    /** The IM error of a group made with an id in use. */
    private static final int ERR_GROUP_ID_IN_USE = 10025;

    /**
     * Never cleared, so the IM listener added in the constructor stays registered for the life of
     * the process.
     */
    private static MLVBLiveRoomImpl instance;

    private final Context context;
    /**
     * Null means room events are dropped: onNewMessages skips everything and push errors are not
     * reported.
     */
    private IMLVBLiveRoomListener listener;
    private TXLivePusher pusher;
    /**
     * Holds the createRoom callback from startPush until the first push-begin event or the first
     * negative event, whichever comes first, so it is answered only once.
     */
    private IMLVBLiveRoomListener.CreateRoomCallback createCallback;
    private String roomID;
    /**
     * True from startPush until exitRoom; it decides whether leaving ends the room or only quits
     * the group.
     */
    private boolean anchor;
    /**
     * Messages sent before setSelfProfile carry an empty name and picture.
     */
    private String userName = "";
    private String userAvatar = "";
    /**
     * Assumes the pusher starts on the front camera; every switchCamera call flips it so it
     * matches the pusher.
     */
    private boolean frontCamera = true;
    /** The room an anchor left, whose group goes once the destroy message is out. */
    private String leftRoomID;

    private MLVBLiveRoomImpl(Context context) {
        // The application context keeps the long-lived singleton from holding an Activity.
        this.context = context.getApplicationContext();
        // Receives IM messages from every conversation; onNewMessages keeps only those of the
        // current room.
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances, each adding a
     * listener. Only the first call's context is used.
     */
    public static synchronized MLVBLiveRoomImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new MLVBLiveRoomImpl(context);
        }
        return instance;
    }

    @Override
    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelfProfile(String userName, String userAvatar) {
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    /** The push sends the camera's picture as it comes: the stand-in pusher has nothing to turn. */
    @Override
    public void setmIsPortrait(boolean portrait) {
    }

    @Override
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        // Example: asking for the back camera while frontCamera is true switches once and sets it
        // to false; asking again for the back camera changes nothing.
        pusher().startCameraPreview(view);
        if (this.frontCamera != frontCamera) {
            switchCamera();
        }
    }

    @Override
    public void switchCamera() {
        pusher().switchCamera();
        frontCamera = !frontCamera;
    }

    @Override
    public void setBeautyStyle(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
        pusher().setBeautyFilter(style, beautyLevel, whitenessLevel, ruddinessLevel);
    }

    @Override
    public void setFaceSlimLevel(int level) {
        pusher().setFaceSlimLevel(level);
    }

    @Override
    public void setEyeScaleLevel(int level) {
        pusher().setEyeScaleLevel(level);
    }

    /**
     * Every pusher call goes through here, so the pusher is created at most once, with this object
     * as its push listener.
     */
    private TXLivePusher pusher() {
        if (pusher == null) {
            pusher = new TXLivePusher(context);
            pusher.setPushListener(this);
        }
        return pusher;
    }

    /**
     * The room is made once its group exists and the push has begun. A group of that id that is
     * still there (the anchor's screen closed before its room did) is joined and used again.
     */
    @Override
    public void createRoom(final String roomID, String roomInfo, final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        // Making the same id again cancels a pending dismissal from an earlier exit, so
        // deleteLeftRoom keeps the group now in use.
        if (roomID.equals(leftRoomID)) {
            leftRoomID = null;
        }
        // The room id is the group id, and roomInfo is given as the group's name.
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("AVChatRoom", roomInfo).setGroupId(roomID);
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onSuccess(String groupId) {
                startPush(groupId, callback);
            }

            @Override
            public void onError(int code, String desc) {
                // Only the id-in-use error falls through to joining the existing group; any other
                // error fails createRoom.
                if (code != ERR_GROUP_ID_IN_USE) {
                    callback.onError(code, desc);
                    return;
                }
                TIMGroupManager.getInstance().applyJoinGroup(roomID, "", new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        // Being a member already counts as a successful join.
                        if (code == ERR_ALREADY_MEMBER) {
                            onSuccess();
                        } else {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        startPush(roomID, callback);
                    }
                });
            }
        });
    }

    private void startPush(String roomID, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        // Set before the push has begun, so messages can already be sent and exitRoom already
        // takes the anchor's path.
        this.roomID = roomID;
        anchor = true;
        createCallback = callback;
        TCUserMgr user = TCUserMgr.getInstance();
        // The path ends in the app id and user id joined by "_": app id A and user id U give A_U.
        // A non-zero result fails createRoom at once, and the callback is cleared first so no
        // later push event answers it again.
        if (pusher().startPusher("rtmp://livepush.example/live/" + user.getSDKAppID() + "_" + user.getUserId()) != 0) {
            createCallback = null;
            callback.onError(-1, "push could not start");
        }
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        // Non-negative events other than push-begin are ignored. A negative event fails a pending
        // createRoom, and once nothing is pending it goes to the listener instead.
        if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN && createCallback != null) {
            createCallback.onSuccess(roomID);
            createCallback = null;
        } else if (event < 0 && createCallback != null) {
            // Cleared before the call, so a createRoom started inside onError keeps its own new
            // callback.
            IMLVBLiveRoomListener.CreateRoomCallback callback = createCallback;
            createCallback = null;
            callback.onError(event, param.getString(TXLiveConstants.EVT_DESCRIPTION));
        } else if (event < 0 && listener != null) {
            listener.onError(event, param.getString(TXLiveConstants.EVT_DESCRIPTION), param);
        }
    }

    @Override
    public void enterRoomV(final String roomID, final String playUrl, final IjkVideoView view, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Playback starts only after the join succeeds, or after the user is found to be a member
        // already.
        TIMGroupManager.getInstance().applyJoinGroup(roomID, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (code == ERR_ALREADY_MEMBER) {
                    onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                // Qualified because the parameter of the same name hides the field.
                MLVBLiveRoomImpl.this.roomID = roomID;
                anchor = false;
                view.setUrl(playUrl);
                view.start();
                callback.onSuccess();
            }
        });
    }

    /** The anchor's leaving tells the audience that the room is gone, stops the push and dismisses the group. */
    @Override
    public void exitRoom(final String roomID, final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // Gives the caller one answer, whether the group is dismissed, kept or quit.
        final TIMCallBack done = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        };
        // Must run before roomID is cleared below, because send refuses to send when roomID is
        // null.
        if (anchor) {
            leftRoomID = roomID;
            send("destroy", null, "", new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    // The group is dismissed whether or not the destroy message went out, so a
                    // failed send does not leave the group behind.
                    deleteLeftRoom(roomID, done);
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    deleteLeftRoom(roomID, done);
                }
            });
            // The push and preview stop at once, without waiting for the destroy message.
            pusher().stopPusher();
            pusher().stopCameraPreview(true);
            anchor = false;
        } else {
            TIMGroupManager.getInstance().quitGroup(roomID, done);
        }
        // From here, incoming messages for the old room are skipped and sends fail with "not in a
        // room".
        this.roomID = null;
    }

    /** Dismisses the group of a room left, unless the room was made again meanwhile. */
    private void deleteLeftRoom(String roomID, TIMCallBack done) {
        // Example: after exitRoom("r1"), a createRoom("r1") that runs before the destroy message
        // is answered sets leftRoomID to null, so the group is kept and the caller is told of
        // success.
        if (roomID.equals(leftRoomID)) {
            leftRoomID = null;
            TIMGroupManager.getInstance().deleteGroup(roomID, done);
        } else {
            done.onSuccess();
        }
    }

    @Override
    public void sendRoomTextMsg(String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        // A null callback is passed on as null, and send then reports nothing.
        send("text", null, message, callback == null ? null : new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        send("custom", cmd, message, callback == null ? null : new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                callback.onSuccess();
            }
        });
    }

    /** Room messages live while the room does: the group's chat does not keep them. */
    private void send(String type, String cmd, String message, TIMValueCallBack<TIMMessage> callback) {
        // With no room, the caller's onError gets -1; with a null callback the message is dropped
        // silently.
        if (roomID == null) {
            if (callback != null) {
                callback.onError(-1, "not in a room");
            }
            return;
        }
        JSONObject data = new JSONObject();
        data.put("type", type);
        // cmd is null for "text" and "destroy", and on receipt it reads back as null.
        data.put("cmd", cmd);
        data.put("msg", message);
        data.put("userName", userName);
        data.put("userAvatar", userAvatar);
        TIMCustomElem elem = new TIMCustomElem();
        // Encoded in UTF-8, the same charset onNewMessages decodes with.
        elem.setData(data.toJSONString().getBytes(StandardCharsets.UTF_8));
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, roomID).sendOnlineMessage(timMessage, callback);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            // Only the first element is read; a message with no elements gets null, which fails
            // the custom-element check below.
            TIMElem elem = message.getElementCount() == 0 ? null : message.getElement(0);
            // Skipped: any message when there is no listener or no room, the user's own messages,
            // messages whose first element is not custom, and messages not from this room's group.
            if (listener == null || roomID == null || message.isSelf() || !(elem instanceof TIMCustomElem)
                    || message.getConversation().getType() != TIMConversationType.Group
                    || !roomID.equals(message.getConversation().getPeer())) {
                continue;
            }
            JSONObject data = JSON.parseObject(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
            String type = data.getString("type");
            if ("destroy".equals(type)) {
                listener.onRoomDestroy(roomID);
            } else if ("text".equals(type)) {
                listener.onRecvRoomTextMsg(roomID, message.getSender(), data.getString("userName"), data.getString("userAvatar"), data.getString("msg"));
            } else {
                listener.onRecvRoomCustomMsg(roomID, message.getSender(), data.getString("userName"), data.getString("userAvatar"),
                        data.getString("cmd"), data.getString("msg"));
            }
        }
        // Returning false lets the IM SDK pass the same messages on to its other listeners.
        return false;
    }
}
