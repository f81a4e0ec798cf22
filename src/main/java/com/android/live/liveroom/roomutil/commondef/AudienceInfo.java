package com.android.live.liveroom.roomutil.commondef;

/**
 * A viewer of a live room, told to the room's listener.
 */
public class AudienceInfo {
    public String userID;
}
