package com.android.live.liveroom;

import android.content.Context;

import com.android.live.palyer.player.IjkVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A live room: the anchor makes it and pushes from the camera, the audience enters it and plays
 * its stream, and both talk in its messages.
 */
public abstract class MLVBLiveRoom {

    /** The one room of the app. */
    public static MLVBLiveRoom sharedInstance(Context context) {
        return MLVBLiveRoomImpl.sharedInstance(context);
    }

    public abstract void setListener(IMLVBLiveRoomListener listener);

    /** The name and picture that go with this user's messages. */
    public abstract void setSelfProfile(String userName, String userAvatar);

    public abstract void setmIsPortrait(boolean portrait);

    public abstract void startLocalPreview(boolean frontCamera, TXCloudVideoView view);

    public abstract void switchCamera();

    public abstract void setBeautyStyle(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel);

    public abstract void setFaceSlimLevel(int level);

    public abstract void setEyeScaleLevel(int level);

    /** As the anchor: makes the room and starts the push. */
    public abstract void createRoom(String roomID, String roomInfo, IMLVBLiveRoomListener.CreateRoomCallback callback);

    /** As a viewer: enters the room and plays its stream in the view. */
    public abstract void enterRoomV(String roomID, String playUrl, IjkVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback);

    /** Leaves the room; the anchor's leaving ends it. */
    public abstract void exitRoom(String roomID, IMLVBLiveRoomListener.ExitRoomCallback callback);

    public abstract void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback);

    public abstract void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback);
}
