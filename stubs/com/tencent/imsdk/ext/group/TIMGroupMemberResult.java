/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): the outcome for one user of adding or removing members (1 done, 0 not). */
package com.tencent.imsdk.ext.group;

public class TIMGroupMemberResult {
    private final String user;
    private final long result;

    public TIMGroupMemberResult(String user, long result) {
        this.user = user;
        this.result = result;
    }

    public String getUser() {
        return user;
    }

    public long getResult() {
        return result;
    }
}
