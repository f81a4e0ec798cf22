/* Stand-in for Tencent's TUIKit (not served): an application to join a group, with the applicant's
   profile from the app's server and whether it was answered here. */
package com.tencent.qcloud.tim.uikit.modules.group.apply;

import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;
import com.tencent.qcloud.tim.uikit.bean.GroupApplyBean;

import java.io.Serializable;

public class GroupApplyInfo implements Serializable {
    public static final int UNHANDLED = 0;
    public static final int APPLIED = 1;
    public static final int REFUSED = -1;

    private final transient TIMGroupPendencyItem pendencyItem;
    private GroupApplyBean.ResultBean info;
    private int status = UNHANDLED;

    public GroupApplyInfo(TIMGroupPendencyItem pendencyItem) {
        this.pendencyItem = pendencyItem;
    }

    public TIMGroupPendencyItem getPendencyItem() {
        return pendencyItem;
    }

    public GroupApplyBean.ResultBean getInfo() {
        return info;
    }

    public void setInfo(GroupApplyBean.ResultBean info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
