/*
 * Defines the callbacks the live room reports to. One listener, set on the room, takes events that
 * can come at any time. Each nested callback interface answers a single call, such as creating,
 * entering or leaving a room or sending a message, with either onError carrying a code and text or
 * onSuccess.
 */
package com.android.live.liveroom;

import android.os.Bundle;

import com.android.live.liveroom.roomutil.commondef.AnchorInfo;
import com.android.live.liveroom.roomutil.commondef.AudienceInfo;

/**
 * What happens in the live room: who comes and goes, its messages, its end, and its errors; and
 * the answers to the room's calls.
 */
public interface IMLVBLiveRoomListener {

    /**
     * Also receives push failures: the negative event code, its description, and the event bundle
     * as extraInfo.
     */
    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);

    /** The anchor ended the show and the room is gone. */
    void onRoomDestroy(String roomID);

    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    /**
     * userID is the IM sender, while userName and userAvatar come from inside the message, as set
     * by the sender's setSelfProfile.
     */
    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * Receives every room message whose type is neither "destroy" nor "text"; cmd is whatever the
     * sender passed.
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        /**
         * roomID is the IM group id, which is the id the room was created or joined with.
         */
        void onSuccess(String roomID);
    }

    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
