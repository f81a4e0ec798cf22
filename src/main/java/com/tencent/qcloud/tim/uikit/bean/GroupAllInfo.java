/*
 * This is the reply to queryALLGroupIMMemberInfo, and GroupMemberViewI.groupSuccess takes it
 * whole. Both nested types have only getters, so every value comes from the reply. A key the reply
 * lacks leaves null, or 0 for the owner's int counts.
 */
package com.tencent.qcloud.tim.uikit.bean;

import java.util.List;

/** One page of a circle group chat's members, with the circle's owner. */
public class GroupAllInfo {

    private CommunityOwnerBean communityOwner;
    /**
     * Members on the requested page; null if the reply has no result list.
     */
    private List<ResultBean> result;

    public CommunityOwnerBean getCommunityOwner() {
        return communityOwner;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class CommunityOwnerBean {
        private String userId;
        private String nickName;
        private String headImgUrl;
        private int noteCount;
        private int fansCount;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getNoteCount() {
            return noteCount;
        }

        public int getFansCount() {
            return fansCount;
        }
    }

    public static class ResultBean {
        private String userId;
        private String member_Account;
        private String nickName;
        private String headImgUrl;
        /**
         * Unlike the owner's counts, a member's counts are strings. Parse them before doing
         * arithmetic; a missing one is null, not 0.
         */
        private String noteCount;
        private String fansCount;

        public String getUserId() {
            return userId;
        }

        public String getMember_Account() {
            return member_Account;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNoteCount() {
            return noteCount;
        }

        public String getFansCount() {
            return fansCount;
        }
    }
}
