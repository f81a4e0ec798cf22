/*
 * Wraps one page of matching users under result as an ArrayList. Each nested ResultBean holds a
 * user's id, nickname, head image, note and fan counts, official type, owner level image and an
 * owner flag, all as strings.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * One page of users who match a search.
 */
public class SearchUserListBean {
    private java.util.ArrayList<ResultBean> result;

    public java.util.ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(java.util.ArrayList<ResultBean> result) {
        this.result = result;
    }

    /**
     * Shadows the package's generic ResultBean within this file.
     */
    public static class ResultBean {
        private String userId;
        private String nickName;
        private String headImgUrl;
        /**
         * Note and fan counts are text, so comparing users by fans means parsing first, since as
         * strings "9" sorts after "10".
         */
        private String totalNote;
        private String totalFans;
        /**
         * officialType is a free string with no enum behind it, so whatever value is set is kept
         * as is.
         */
        private String officialType;
        private String ownerLevelImg;
        /**
         * isOwner is a String flag, not a boolean, so a check needs a string comparison, and the
         * caller must handle null when no value was set.
         */
        private String isOwner;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getTotalNote() {
            return totalNote;
        }

        public void setTotalNote(String totalNote) {
            this.totalNote = totalNote;
        }

        public String getTotalFans() {
            return totalFans;
        }

        public void setTotalFans(String totalFans) {
            this.totalFans = totalFans;
        }

        public String getOfficialType() {
            return officialType;
        }

        public void setOfficialType(String officialType) {
            this.officialType = officialType;
        }

        public String getOwnerLevelImg() {
            return ownerLevelImg;
        }

        public void setOwnerLevelImg(String ownerLevelImg) {
            this.ownerLevelImg = ownerLevelImg;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(String isOwner) {
            this.isOwner = isOwner;
        }
    }
}
