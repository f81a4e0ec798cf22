package com.android.live.liveroom.roomutil.commondef;

/**
 * An anchor of a live room, told to the room's listener.
 */
public class AnchorInfo {
    public String userID;
}
