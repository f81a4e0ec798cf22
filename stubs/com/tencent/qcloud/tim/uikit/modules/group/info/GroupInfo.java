/* Stand-in for Tencent's TUIKit (not served): the group a group page is about. */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    private final String id;
    private final String groupName;

    public GroupInfo(String id, String groupName) {
        this.id = id;
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }
}
