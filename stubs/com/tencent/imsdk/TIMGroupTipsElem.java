/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): the notice a group posts in its chat when members join, are removed or are muted. */
package com.tencent.imsdk;

import java.util.List;

public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType tipsType;
    private final String groupId;
    private final String opUser;
    private final List<String> userList;

    TIMGroupTipsElem(TIMGroupTipsType tipsType, String groupId, String opUser, List<String> userList) {
        this.tipsType = tipsType;
        this.groupId = groupId;
        this.opUser = opUser;
        this.userList = userList;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOpUser() {
        return opUser;
    }

    public List<String> getUserList() {
        return userList;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
