/* Stand-in for the Tencent live SDK (not served; its camera, encoder and streaming are native code
   that can't run here): the events the stand-in pusher and player report. */
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    /** The stand-in's own: the pusher reports its stop, which the SDK leaves to the caller. */
    public static final int PUSH_EVT_PUSH_END = 1099;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;
    /** Bundle key of an event's description. */
    public static final String EVT_DESCRIPTION = "EVT_MSG";
}
