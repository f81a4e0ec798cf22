/* Stand-in for Tencent's TUIKit (not served): the unanswered applications to one group, as the IM
   SDK lists them. */
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupPendencyGetParam;
import com.tencent.imsdk.ext.group.TIMGroupPendencyHandledStatus;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;
import com.tencent.imsdk.ext.group.TIMGroupPendencyListGetSucc;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.group.apply.GroupApplyInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoProvider {
    private List<GroupApplyInfo> applyList = new ArrayList<>();

    public List<GroupApplyInfo> getApplyList() {
        return applyList;
    }

    public void setmApplyList(List<GroupApplyInfo> applyList) {
        this.applyList = applyList;
    }

    /** Replaces the list with the group's unanswered applications and answers them. */
    public void loadApplyList(final String groupId, final IUIKitCallBack callBack) {
        TIMGroupManager.getInstance().getGroupPendencyList(new TIMGroupPendencyGetParam(), new TIMValueCallBack<TIMGroupPendencyListGetSucc>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError("GroupInfoProvider", code, desc);
            }

            @Override
            public void onSuccess(TIMGroupPendencyListGetSucc result) {
                List<GroupApplyInfo> list = new ArrayList<>();
                for (TIMGroupPendencyItem item : result.getPendencies()) {
                    if (item.getGroupId().equals(groupId) && item.getHandledStatus() == TIMGroupPendencyHandledStatus.NOT_HANDLED) {
                        list.add(new GroupApplyInfo(item));
                    }
                }
                applyList = list;
                callBack.onSuccess(list);
            }
        });
    }
}
