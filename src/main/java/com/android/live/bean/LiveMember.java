/*
 * Nests a page of room members inside result, then memberList, so reading one member means going
 * through getResult and getMemberList, each of which may be null.
 */
package com.android.live.bean;

import java.util.List;

/**
 * One page of a live room's members, with their total; ShutUpUntil above 0 for a muted member.
 */
public class LiveMember {
    /**
     * Null until set, so callers check it before reaching memberList or total.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<MemberListBean> memberList;
        /**
         * An int, so it reads 0 when never set, the same as a room with no members.
         */
        private int total;

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public void setMemberList(List<MemberListBean> memberList) {
            this.memberList = memberList;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class MemberListBean {
            /**
             * The field name starts with a capital and has an underscore; its getter and setter
             * keep that spelling as getMember_Account and setMember_Account.
             */
            private String Member_Account;
            private String nickName;
            private String headImgUrl;
            /**
             * An int, so it is 0 when never set, which reads the same as a member who is not
             * muted.
             */
            private int ShutUpUntil;

            public String getMember_Account() {
                return Member_Account;
            }

            public void setMember_Account(String Member_Account) {
                this.Member_Account = Member_Account;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public int getShutUpUntil() {
                return ShutUpUntil;
            }

            public void setShutUpUntil(int ShutUpUntil) {
                this.ShutUpUntil = ShutUpUntil;
            }
        }
    }
}
