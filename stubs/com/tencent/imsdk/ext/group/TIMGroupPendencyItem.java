/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): an application to join a group that takes applications for approval. A member of the
   group answers it once: accepting adds the applicant to the group, refusing leaves it out. */
package com.tencent.imsdk.ext.group;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.Collections;
import java.util.List;

public class TIMGroupPendencyItem {
    private static final int ERR_ALREADY_HANDLED = 10024;
    private static final int ERR_NOT_GROUP_MEMBER = 10007;

    private final String groupId;
    private final String fromUser;
    private final String requestMsg;
    private volatile String handledBy;

    public TIMGroupPendencyItem(String groupId, String fromUser, String requestMsg) {
        this.groupId = groupId;
        this.fromUser = fromUser;
        this.requestMsg = requestMsg;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getRequestMsg() {
        return requestMsg;
    }

    public TIMGroupPendencyHandledStatus getHandledStatus() {
        String by = handledBy;
        if (by == null) {
            return TIMGroupPendencyHandledStatus.NOT_HANDLED;
        }
        return by.equals(TIMManager.getInstance().getLoginUser())
                ? TIMGroupPendencyHandledStatus.HANDLED_BY_SELF : TIMGroupPendencyHandledStatus.HANDLED_BY_OTHER;
    }

    /** Adds the applicant to the group, as the logged-in member. */
    public void accept(String msg, final TIMCallBack callBack) {
        if (handledBy != null) {
            alreadyHandled(callBack);
            return;
        }
        TIMGroupManager.getInstance().inviteGroupMember(groupId, Collections.singletonList(fromUser),
                new TIMValueCallBack<List<TIMGroupMemberResult>>() {
                    @Override
                    public void onError(int code, String desc) {
                        callBack.onError(code, desc);
                    }

                    @Override
                    public void onSuccess(List<TIMGroupMemberResult> results) {
                        answer(callBack);
                    }
                });
    }

    public void refuse(String msg, final TIMCallBack callBack) {
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> members) {
                for (TIMGroupMemberInfo member : members) {
                    if (member.getUser().equals(TIMManager.getInstance().getLoginUser())) {
                        answer(callBack);
                        return;
                    }
                }
                callBack.onError(ERR_NOT_GROUP_MEMBER, "only a member of the group may refuse");
            }
        });
    }

    /** Runs on the main thread, where every answer of the group manager arrives. */
    private void answer(TIMCallBack callBack) {
        if (handledBy != null) {
            callBack.onError(ERR_ALREADY_HANDLED, "the application was already answered");
            return;
        }
        handledBy = TIMManager.getInstance().getLoginUser();
        callBack.onSuccess();
    }

    private void alreadyHandled(final TIMCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(
                () -> callBack.onError(ERR_ALREADY_HANDLED, "the application was already answered"));
    }
}
