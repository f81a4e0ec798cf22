/*
 * Plain data holder for a user's personal-centre summary, with every value kept in a nested
 * ResultBean under one result field. All values are strings, so counts, amounts and flags reach
 * callers as text, and any parsing is up to them. Most getters return the stored value unchanged.
 * The getters for liveRecordCount, signMsgCount, dynamicTotal and the four order counts return "0"
 * when the value is null or empty, so those counts can be shown without a null check.
 */
package com.brasanix.personal.entry;

import android.text.TextUtils;

public class CenterInfoData {

    /**
     * Null on a fresh instance until setResult runs, so a chained call such as
     * getResult().getNickName() needs the outer object set first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an outer CenterInfoData and set onto any
     * of them.
     */
    public static class ResultBean {

        /**
         * Every field below stays null until its setter runs. Only the getters that test
         * TextUtils.isEmpty turn that null into "0".
         */
        private String collectCount;
        private String liveRecordCount;
        private String phone;
        private String sex;
        private String wxCard;
        private String invitationCode;
        private String userGrade;
        private String userGradeDesc;
        private String promotionAmount;
        private String promotionOrderNum;
        private String friendNum;
        private String vipLevelId;
        private String vipLevelDesc;
        private String headImgUrl;
        private String nickName;
        private String totalAmount;
        private String dynamicTotal;
        private String followTotal;
        private String fansTotal;
        private String level;
        private String signMsgCount;
        private String waitSendOrderCount;
        private String waitPayOrderCount;
        private String recedeOrderCount;
        private String waitReceiveOrderCount;
        private String points;
        private String couponCount;
        private String vipCardAmount;
        /**
         * isOpenWallet, isOwner, isOfficial, isSetBirthday and backgroundSwitch hold flags as
         * strings. Nothing in this class interprets them, so comparing their values is left to the
         * caller.
         */
        private String isOpenWallet;
        private String isOwner;
        private String ownerLevelIcon;
        private String isOfficial;
        /**
         * birthday and isSetBirthday are separate strings, and setting one never changes the
         * other.
         */
        private String birthday;
        private String isSetBirthday;
        private String backgroundSwitch;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getIsSetBirthday() {
            return isSetBirthday;
        }

        public void setIsSetBirthday(String isSetBirthday) {
            this.isSetBirthday = isSetBirthday;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either becomes "0". A value like "12"
         * is returned as is, and a blank " " is not empty, so it also passes through unchanged.
         */
        public String getLiveRecordCount() {
            if (TextUtils.isEmpty(liveRecordCount)) {
                return "0";
            } else {
                return liveRecordCount;
            }
        }

        public void setLiveRecordCount(String liveRecordCount) {
            this.liveRecordCount = liveRecordCount;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getUserGrade() {
            return userGrade;
        }

        public void setUserGrade(String userGrade) {
            this.userGrade = userGrade;
        }

        public String getUserGradeDesc() {
            return userGradeDesc;
        }

        public void setUserGradeDesc(String userGradeDesc) {
            this.userGradeDesc = userGradeDesc;
        }

        public String getPromotionAmount() {
            return promotionAmount;
        }

        public void setPromotionAmount(String promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        public String getPromotionOrderNum() {
            return promotionOrderNum;
        }

        public void setPromotionOrderNum(String promotionOrderNum) {
            this.promotionOrderNum = promotionOrderNum;
        }

        public String getFriendNum() {
            return friendNum;
        }

        public void setFriendNum(String friendNum) {
            this.friendNum = friendNum;
        }

        public String getVipLevelId() {
            return vipLevelId;
        }

        public void setVipLevelId(String vipLevelId) {
            this.vipLevelId = vipLevelId;
        }

        public String getVipLevelDesc() {
            return vipLevelDesc;
        }

        public void setVipLevelDesc(String vipLevelDesc) {
            this.vipLevelDesc = vipLevelDesc;
        }

        /**
         * The amount is kept as text, so no rounding or currency formatting happens in this class.
         */
        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getIsOpenWallet() {
            return isOpenWallet;
        }

        public void setIsOpenWallet(String isOpenWallet) {
            this.isOpenWallet = isOpenWallet;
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

        /**
         * Backed by the manifesto field declared just below these accessors. Field order inside
         * the class does not affect them.
         */
        public String getManifesto() {
            return manifesto;
        }

        public void setManifesto(String manifesto) {
            this.manifesto = manifesto;
        }

        private String manifesto;

        public String getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(String isOwner) {
            this.isOwner = isOwner;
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

        public void setIsOfficial(String isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }


        /**
         * Same empty-to-"0" rule as getLiveRecordCount: null or "" gives "0", and any other text
         * comes back untouched.
         */
        public String getSignMsgCount() {
            if (TextUtils.isEmpty(signMsgCount)) {
                return "0";
            }
            return signMsgCount;
        }

        public void setSignMsgCount(String signMsgCount) {
            this.signMsgCount = signMsgCount;
        }


        /**
         * Defaults to "0" on null or "", unlike getFollowTotal and getFansTotal just below, which
         * return null when unset.
         */
        public String getDynamicTotal() {
            if (TextUtils.isEmpty(dynamicTotal)) {
                return "0";
            } else {
                return dynamicTotal;
            }
        }

        public void setDynamicTotal(String dynamicTotal) {
            this.dynamicTotal = dynamicTotal;
        }

        public String getFollowTotal() {
            return followTotal;
        }

        public void setFollowTotal(String followTotal) {
            this.followTotal = followTotal;
        }

        public String getFansTotal() {
            return fansTotal;
        }

        public void setFansTotal(String fansTotal) {
            this.fansTotal = fansTotal;
        }

        /**
         * Returned raw, so a collect count that was never set is null rather than "0".
         */
        public String getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        /**
         * The four order-count getters share one pattern. For example, an unset waitPayOrderCount
         * returns "0", while "5" returns "5".
         */
        public String getWaitPayOrderCount() {
            if (TextUtils.isEmpty(waitPayOrderCount)) {
                return "0";
            }
            return waitPayOrderCount;
        }

        public void setWaitPayOrderCount(String waitPayOrderCount) {
            this.waitPayOrderCount = waitPayOrderCount;
        }

        /**
         * Null or "" becomes "0"; otherwise the stored text is returned.
         */
        public String getWaitSendOrderCount() {
            if (TextUtils.isEmpty(waitSendOrderCount)) {
                return "0";
            }
            return waitSendOrderCount;
        }

        public void setWaitSendOrderCount(String waitSendOrderCount) {
            this.waitSendOrderCount = waitSendOrderCount;
        }

        /**
         * Same default as the other order counts: an empty or missing value reads as "0".
         */
        public String getWaitReceiveOrderCount() {
            if (TextUtils.isEmpty(waitReceiveOrderCount)) {
                return "0";
            }
            return waitReceiveOrderCount;
        }

        public void setWaitReceiveOrderCount(String waitReceiveOrderCount) {
            this.waitReceiveOrderCount = waitReceiveOrderCount;
        }

        /**
         * recedeOrderCount follows the same null-or-empty to "0" rule as the three order getters
         * above.
         */
        public String getRecedeOrderCount() {
            if (TextUtils.isEmpty(recedeOrderCount)) {
                return "0";
            }
            return recedeOrderCount;
        }

        public void setRecedeOrderCount(String recedeOrderCount) {
            this.recedeOrderCount = recedeOrderCount;
        }

        /**
         * points and couponCount have no default, so a missing value is returned as null.
         */
        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(String couponCount) {
            this.couponCount = couponCount;
        }

        public String getVipCardAmount() {
            return vipCardAmount;
        }

        public void setVipCardAmount(String vipCardAmount) {
            this.vipCardAmount = vipCardAmount;
        }

        /**
         * phone, sex and wxCard are returned exactly as stored, null included.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getWxCard() {
            return wxCard;
        }

        public void setWxCard(String wxCard) {
            this.wxCard = wxCard;
        }

        public String getBackgroundSwitch() {
            return backgroundSwitch;
        }

        public void setBackgroundSwitch(String backgroundSwitch) {
            this.backgroundSwitch = backgroundSwitch;
        }
    }
}
