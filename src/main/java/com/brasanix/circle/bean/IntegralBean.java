/*
 * Wraps one action's outcome in a single result object whose ResultBean carries fields for several
 * kinds of reply at once: a type and num pair, an update total, note and like state, follow and
 * profile details, and owner and block flags. The class holds them without logic, and nothing
 * marks which fields a given reply fills, so any string getter may return null. Flags and counts
 * are strings except updateTotal, so callers compare text and parse numbers themselves.
 */
package com.brasanix.circle.bean;

/**
 * The result of an action: the points it earned and what the action returned.
 */
public class IntegralBean {
    /**
     * Null until setResult runs; getResult returns it unchecked.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * type and num are kept as strings; num must be parsed before arithmetic, and
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String type;
        private String num;
        /**
         * The only primitive field, so it reads 0 when unset and a 0 cannot be told apart from a
         * missing value.
         */
        private int updateTotal;
        private String noteId;
        private String isPass;
        /**
         * Like state as strings: isLike is a text flag and likeCount a text count, and nothing
         * here keeps them consistent.
         */
        private String isLike;
        private String likeCount;
        private String isAttention;
        /**
         * Profile totals held as text and stored as given; no field is computed from another.
         */
        private String fansTotal;
        private String followTotal;
        private String likeTotal;
        /**
         * Profile text and image address stored as given; nothing here falls back to a default
         * when they are null.
         */
        private String headImgUrl;
        private String nickName;
        private String manifesto;
        /**
         * Owner, official and block flags are strings, not booleans, and ownerLevelIcon is stored
         * independently of isOwner.
         */
        private String isOwner;
        private String isOfficial;
        private String ownerLevelIcon;
        private String userBlackFlag;

        public int getUpdateTotal() {
            return updateTotal;
        }

        public void setUpdateTotal(int updateTotal) {
            this.updateTotal = updateTotal;
        }

        public String getNoteId() {
            return noteId;
        }

        public void setNoteId(String noteId) {
            this.noteId = noteId;
        }

        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public String getFansTotal() {
            return fansTotal;
        }

        public void setFansTotal(String fansTotal) {
            this.fansTotal = fansTotal;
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

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getManifesto() {
            return manifesto;
        }

        public void setManifesto(String manifesto) {
            this.manifesto = manifesto;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(String isOwner) {
            this.isOwner = isOwner;
        }

        public String getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(String isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getOwnerLevelIcon() {
            return ownerLevelIcon;
        }

        public void setOwnerLevelIcon(String ownerLevelIcon) {
            this.ownerLevelIcon = ownerLevelIcon;
        }

        public String getUserBlackFlag() {
            return userBlackFlag;
        }

        public void setUserBlackFlag(String userBlackFlag) {
            this.userBlackFlag = userBlackFlag;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
