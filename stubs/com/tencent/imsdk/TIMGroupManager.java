/* Stand-in for the Tencent IM SDK's TIMGroupManager. The SDK's one served build runs on a native
   Android engine that can't load here, so the groups live in memory in this process: their names,
   members (with their mutes) and the applications to join them. A group is made by createGroup, or
   by the first application to a group id nobody has made (the app's server makes the circles'
   groups, out of this process's sight); such a group takes anyone who applies. Member changes are
   announced in the group's chat as group tips. Any member may manage the group: the app shows those
   controls to owners only. */
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.imsdk.ext.group.TIMGroupPendencyHandledStatus;
import com.tencent.imsdk.ext.group.TIMGroupPendencyGetParam;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;
import com.tencent.imsdk.ext.group.TIMGroupPendencyListGetSucc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManager {
    private static final int ERR_GROUP_NOT_FOUND = 10010;
    /** The app opens the group's chat when it gets this code. */
    private static final int ERR_ALREADY_MEMBER = 10013;
    private static final int ERR_NO_APPLICATIONS = 10014;
    private static final int ERR_GROUP_ID_IN_USE = 10025;

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private final Map<String, Group> groups = new LinkedHashMap<>();
    private int lastGroupNumber;

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** Makes a group owned by the logged-in user and answers its id. */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callBack) {
        String groupId;
        synchronized (TIMManager.LOCK) {
            String me = TIMManager.getInstance().getLoginUser();
            if (me == null) {
                TIMManager.failValue(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            groupId = TextUtils.isEmpty(param.groupId) ? "group_" + ++lastGroupNumber : param.groupId;
            if (groups.containsKey(groupId)) {
                TIMManager.failValue(callBack, ERR_GROUP_ID_IN_USE, "group id in use: " + groupId);
                return;
            }
            Group group = new Group(param.groupName, param.addOption);
            group.owner = me;
            group.members.put(me, new TIMGroupMemberInfo(me));
            groups.put(groupId, group);
        }
        TIMManager.succeedValue(callBack, groupId);
    }

    /** The logged-in user applies to join; reason goes with an application that waits for approval. */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        synchronized (TIMManager.LOCK) {
            if (me == null) {
                TIMManager.fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group group = groups.get(groupId);
            if (group == null) {
                group = new Group(null, TIMGroupAddOpt.TIM_GROUP_ADD_ANY);
                groups.put(groupId, group);
            }
            if (group.members.containsKey(me)) {
                TIMManager.fail(callBack, ERR_ALREADY_MEMBER, "already a member of " + groupId);
                return;
            }
            if (group.addOption == TIMGroupAddOpt.TIM_GROUP_ADD_FORBID) {
                TIMManager.fail(callBack, ERR_NO_APPLICATIONS, groupId + " takes no applications");
                return;
            }
            if (group.addOption == TIMGroupAddOpt.TIM_GROUP_ADD_AUTH) {
                if (!hasPendingApplication(group, me)) {
                    group.pendencies.add(new TIMGroupPendencyItem(groupId, me, reason));
                }
                TIMManager.succeed(callBack);
                return;
            }
            group.members.put(me, new TIMGroupMemberInfo(me));
        }
        TIMManager.succeed(callBack);
        TIMManager.getInstance().postTips(groupId, me, TIMGroupTipsType.Join, Collections.singletonList(me));
    }

    /** Adds the users to the group, as the logged-in member. */
    public void inviteGroupMember(String groupId, List<String> users, TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        List<TIMGroupMemberResult> results = new ArrayList<>();
        List<String> added = new ArrayList<>();
        synchronized (TIMManager.LOCK) {
            Group group = managed(groupId, me, callBack);
            if (group == null) {
                return;
            }
            for (String user : users) {
                boolean adding = !group.members.containsKey(user);
                if (adding) {
                    group.members.put(user, new TIMGroupMemberInfo(user));
                    added.add(user);
                }
                results.add(new TIMGroupMemberResult(user, adding ? 1 : 0));
            }
        }
        TIMManager.succeedValue(callBack, results);
        if (!added.isEmpty()) {
            TIMManager.getInstance().postTips(groupId, me, TIMGroupTipsType.Join, added);
        }
    }

    /** Removes the listed members, as the logged-in member. */
    public void deleteGroupMember(DeleteMemberParam param, TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        List<TIMGroupMemberResult> results = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        synchronized (TIMManager.LOCK) {
            Group group = managed(param.groupId, me, callBack);
            if (group == null) {
                return;
            }
            for (String user : param.members) {
                boolean removing = group.members.remove(user) != null;
                if (removing) {
                    removed.add(user);
                }
                results.add(new TIMGroupMemberResult(user, removing ? 1 : 0));
            }
        }
        TIMManager.succeedValue(callBack, results);
        if (!removed.isEmpty()) {
            TIMManager.getInstance().postTips(param.groupId, me, TIMGroupTipsType.Kick, removed);
        }
    }

    /** Mutes a member for the given seconds from now, or lifts the mute with 0. */
    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        synchronized (TIMManager.LOCK) {
            Group group = groups.get(param.groupId);
            String refusal = me == null ? "not logged in"
                    : group == null ? "no group " + param.groupId
                    : !group.members.containsKey(me) || !group.members.containsKey(param.identifier)
                    ? "both users must be members of " + param.groupId : null;
            if (refusal != null) {
                TIMManager.fail(callBack, me == null ? TIMManager.ERR_NOT_LOGGED_IN
                        : group == null ? ERR_GROUP_NOT_FOUND : TIMManager.ERR_NOT_GROUP_MEMBER, refusal);
                return;
            }
            long until = param.silence > 0 ? System.currentTimeMillis() / 1000 + param.silence : 0;
            group.members.get(param.identifier).setSilenceUntil(until);
        }
        TIMManager.succeed(callBack);
        TIMManager.getInstance().postTips(param.groupId, me, TIMGroupTipsType.ModifyMemberInfo,
                Collections.singletonList(param.identifier));
    }

    /** The logged-in member leaves the group. */
    public void quitGroup(String groupId, TIMCallBack callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        synchronized (TIMManager.LOCK) {
            if (refuseNonMember(groupId, me, callBack)) {
                return;
            }
            groups.get(groupId).members.remove(me);
        }
        TIMManager.succeed(callBack);
    }

    /** Dismisses the group, as its logged-in member; its id may be used again. */
    public void deleteGroup(String groupId, TIMCallBack callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        synchronized (TIMManager.LOCK) {
            if (refuseNonMember(groupId, me, callBack)) {
                return;
            }
            groups.remove(groupId);
        }
        TIMManager.succeed(callBack);
    }

    /**
     * The stand-in's own, for the backend stand-in, which reads a live room's members from here
     * as the app's server reads them from the IM service: the members as they are now, none for a
     * group nobody has made.
     */
    public List<TIMGroupMemberInfo> membersNow(String groupId) {
        List<TIMGroupMemberInfo> list = new ArrayList<>();
        synchronized (TIMManager.LOCK) {
            Group group = groups.get(groupId);
            if (group != null) {
                for (TIMGroupMemberInfo member : group.members.values()) {
                    list.add(member.copy());
                }
            }
        }
        return list;
    }

    /** The groups the logged-in user is a member of. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        List<TIMGroupBaseInfo> list = new ArrayList<>();
        synchronized (TIMManager.LOCK) {
            if (me == null) {
                TIMManager.failValue(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (Map.Entry<String, Group> entry : groups.entrySet()) {
                if (entry.getValue().members.containsKey(me)) {
                    list.add(new TIMGroupBaseInfo(entry.getKey(), entry.getValue().name));
                }
            }
        }
        TIMManager.succeedValue(callBack, list);
    }

    /** One result for each id asked for, in that order. */
    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        List<TIMGroupDetailInfoResult> list = new ArrayList<>();
        synchronized (TIMManager.LOCK) {
            for (String groupId : groupIds) {
                Group group = groups.get(groupId);
                list.add(new TIMGroupDetailInfoResult(groupId, group == null ? null : group.name,
                        group == null ? 0 : group.members.size(), group == null ? null : group.owner));
            }
        }
        TIMManager.succeedValue(callBack, list);
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        List<TIMGroupMemberInfo> list;
        synchronized (TIMManager.LOCK) {
            Group group = groups.get(groupId);
            if (group == null) {
                TIMManager.failValue(callBack, ERR_GROUP_NOT_FOUND, "no group " + groupId);
                return;
            }
            list = new ArrayList<>();
            for (TIMGroupMemberInfo member : group.members.values()) {
                list.add(member.copy());
            }
        }
        TIMManager.succeedValue(callBack, list);
    }

    /** The applications to the groups the logged-in user is a member of, answered or not. */
    public void getGroupPendencyList(TIMGroupPendencyGetParam param, TIMValueCallBack<TIMGroupPendencyListGetSucc> callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        List<TIMGroupPendencyItem> list = new ArrayList<>();
        synchronized (TIMManager.LOCK) {
            if (me == null) {
                TIMManager.failValue(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (Group group : groups.values()) {
                if (group.members.containsKey(me)) {
                    list.addAll(group.pendencies);
                }
            }
        }
        TIMManager.succeedValue(callBack, new TIMGroupPendencyListGetSucc(list));
    }

    boolean isMember(String groupId, String user) {
        synchronized (TIMManager.LOCK) {
            Group group = groups.get(groupId);
            return group != null && group.members.containsKey(user);
        }
    }

    String groupName(String groupId) {
        synchronized (TIMManager.LOCK) {
            Group group = groups.get(groupId);
            return group == null ? null : group.name;
        }
    }

    /** 0 when the user may send to the group, else the error code. */
    int senderRefusal(String groupId, String user) {
        synchronized (TIMManager.LOCK) {
            Group group = groups.get(groupId);
            TIMGroupMemberInfo member = group == null ? null : group.members.get(user);
            return member == null ? TIMManager.ERR_NOT_GROUP_MEMBER : member.isMuted() ? TIMManager.ERR_MEMBER_MUTED : 0;
        }
    }

    /** The group, when it exists and the user is logged in and a member; else answers the error. */
    private <T> Group managed(String groupId, String user, TIMValueCallBack<T> callBack) {
        Group group = groups.get(groupId);
        if (user == null) {
            TIMManager.failValue(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (group == null) {
            TIMManager.failValue(callBack, ERR_GROUP_NOT_FOUND, "no group " + groupId);
        } else if (!group.members.containsKey(user)) {
            TIMManager.failValue(callBack, TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of " + groupId);
        } else {
            return group;
        }
        return null;
    }

    /** Answers the error and true unless the user is logged in and a member of the group. */
    private boolean refuseNonMember(String groupId, String user, TIMCallBack callBack) {
        Group group = groups.get(groupId);
        if (user != null && group != null && group.members.containsKey(user)) {
            return false;
        }
        TIMManager.fail(callBack, user == null ? TIMManager.ERR_NOT_LOGGED_IN : group == null ? ERR_GROUP_NOT_FOUND
                : TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of " + groupId);
        return true;
    }

    private static boolean hasPendingApplication(Group group, String user) {
        for (TIMGroupPendencyItem item : group.pendencies) {
            if (item.getFromUser().equals(user) && item.getHandledStatus() == TIMGroupPendencyHandledStatus.NOT_HANDLED) {
                return true;
            }
        }
        return false;
    }

    private static final class Group {
        final String name;
        final TIMGroupAddOpt addOption;
        /** Who made the group; null for one made by a first application. */
        String owner;
        final Map<String, TIMGroupMemberInfo> members = new LinkedHashMap<>();
        final List<TIMGroupPendencyItem> pendencies = new ArrayList<>();

        Group(String name, TIMGroupAddOpt addOption) {
            this.name = name;
            this.addOption = addOption;
        }
    }

    public static class CreateGroupParam {
        private final String groupName;
        private String groupId;
        private TIMGroupAddOpt addOption = TIMGroupAddOpt.TIM_GROUP_ADD_ANY;

        /** The type (public, private, chat room...) makes no difference here. */
        public CreateGroupParam(String type, String name) {
            this.groupName = name;
        }

        public CreateGroupParam setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public CreateGroupParam setAddOption(TIMGroupAddOpt addOption) {
            this.addOption = addOption;
            return this;
        }
    }

    public static class ModifyMemberInfoParam {
        private final String groupId;
        private final String identifier;
        private long silence;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        /** Seconds the member stays muted from now; 0 lifts the mute. */
        public ModifyMemberInfoParam setSilence(long silence) {
            this.silence = silence;
            return this;
        }
    }

    public static class DeleteMemberParam {
        private final String groupId;
        private final List<String> members;

        public DeleteMemberParam(String groupId, List<String> members) {
            this.groupId = groupId;
            this.members = members;
        }
    }
}
