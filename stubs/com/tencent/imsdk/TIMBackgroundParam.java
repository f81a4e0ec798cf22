/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): the unread count the app reports when it goes to the background (offline push badges,
   which this stand-in has none of). */
package com.tencent.imsdk;

public class TIMBackgroundParam {
    private int c2cUnread;

    public void setC2cUnread(int c2cUnread) {
        this.c2cUnread = c2cUnread;
    }
}
