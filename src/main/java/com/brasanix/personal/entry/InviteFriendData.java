/*
 * Carries a list of invited-friend entries, each with a nickname, avatar URL, creation time, a
 * level description and an anchor flag. Every value is a string passed through plain accessors.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The friends the user invited, with their level.
 */
public class InviteFriendData {
    /**
     * Null until set. The getter returns the same list reference that was stored.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String nickName;
        private String headImgUrl;
        /**
         * Kept as a string. No date format is parsed or enforced here.
         */
        private String createTime;
        /**
         * Readable level text stored as given, not a numeric level.
         */
        private String userGradeDesc;
        /**
         * A String flag, not a boolean, so tests must compare strings with equals. A null value is
         * not turned into false here.
         */
        private String isAnchor;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserGradeDesc() {
            return userGradeDesc;
        }

        public void setUserGradeDesc(String userGradeDesc) {
            this.userGradeDesc = userGradeDesc;
        }

        public String getIsAnchor() {
            return isAnchor;
        }

        public void setIsAnchor(String isAnchor) {
            this.isAnchor = isAnchor;
        }
    }
}
