/*
 * Holds one user profile record inside a result wrapper, with every profile field stored as a
 * String. Both classes render themselves as JSON text in toString through fastjson, which reads
 * the public getters. A newly added field needs a getter to appear in that output.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;

public class PersonalDetailsBean {

    /**
     * Stays null until set; fastjson leaves out null fields by default, so toString then gives {}.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String nickName;
        private String headImgUrl;
        private String manifesto;
        private String ownerLevel;
        private String ownerLevelIcon;
        private String followTotal;
        private String likeTotal;
        private String fansTotal;
        private String isOwner;
        private String isAttention;
        private String isOfficial;
        /**
         * Like the totals and other flags here, this is text, so callers compare it with equals
         * and must handle null.
         */
        private String userBlackFlag;

        public String getUserBlackFlag() {
            return userBlackFlag;
        }

        public void setUserBlackFlag(String userBlackFlag) {
            this.userBlackFlag = userBlackFlag;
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

        public String getManifesto() {
            return manifesto;
        }

        public void setManifesto(String manifesto) {
            this.manifesto = manifesto;
        }

        public String getOwnerLevel() {
            return ownerLevel;
        }

        public void setOwnerLevel(String ownerLevel) {
            this.ownerLevel = ownerLevel;
        }

        public String getOwnerLevelIcon() {
            return ownerLevelIcon;
        }

        public void setOwnerLevelIcon(String ownerLevelIcon) {
            this.ownerLevelIcon = ownerLevelIcon;
        }

        public String getIsOfficial() {
            return isOfficial;
        }

        /**
         * The isOwner and isOfficial accessors sit out of field order, but each one still reads or
         * writes only its own field.
         */
        public void setIsOwner(String isOwner) {
            this.isOwner = isOwner;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public void setIsOfficial(String isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getFollowTotal() {
            return followTotal;
        }

        public void setFollowTotal(String followTotal) {
            this.followTotal = followTotal;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        public String getFansTotal() {
            return fansTotal;
        }

        public void setFansTotal(String fansTotal) {
            this.fansTotal = fansTotal;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        @Override
        public String toString() {
           // Gives this entry's own JSON, which is the same object that appears under the result
           // key in the wrapper's output.
           return JSON.toJSONString(this);
        }
    }

    @Override
    public String toString() {
        // Nests the record's getter values under the key result. fastjson walks the getters for
        // this, so ResultBean.toString is not used to build the nested part.
        return JSON.toJSONString(this);
    }
}
