/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): a member of a group kept in memory by TIMGroupManager. */
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private final String user;
    private long silenceUntil;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    /** Until when (seconds since the epoch) the member may not send to the group; 0 when not muted. */
    public long getSilenceSeconds() {
        return silenceUntil;
    }

    void setSilenceUntil(long silenceUntil) {
        this.silenceUntil = silenceUntil;
    }

    /** The member as it is now: later changes in the group don't show in the copy. */
    TIMGroupMemberInfo copy() {
        TIMGroupMemberInfo copy = new TIMGroupMemberInfo(user);
        copy.silenceUntil = silenceUntil;
        return copy;
    }

    boolean isMuted() {
        return silenceUntil > System.currentTimeMillis() / 1000;
    }
}
