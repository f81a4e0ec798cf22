/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): what a group info lookup answers for one group id (no name and no members for a group
   nobody has made). */
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult {
    private final String groupId;
    private final String groupName;
    private final long memberNum;
    private final String groupOwner;

    public TIMGroupDetailInfoResult(String groupId, String groupName, long memberNum, String groupOwner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.memberNum = memberNum;
        this.groupOwner = groupOwner;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getMemberNum() {
        return memberNum;
    }

    /** Who made the group, or null. */
    public String getGroupOwner() {
        return groupOwner;
    }
}
