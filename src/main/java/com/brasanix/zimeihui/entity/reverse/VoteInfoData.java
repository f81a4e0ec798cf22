/*
 * Describes one vote activity item as a single result: state flags, names, a price, remaining
 * time, price tiers and voter head images. ResultBean and its three nested beans implement
 * Serializable, so the whole object can pass through Java serialization as long as the lists
 * assigned to it are themselves serializable. getFinalPrice and getVotePrice return text from
 * CommonUtils.formatNumber rather than the stored double, so reading and writing those properties
 * use different types.
 */
package com.brasanix.zimeihui.entity.reverse;

import com.brasanix.zimeihui.helper.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class VoteInfoData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The int flags isJoin, isSelect, isVote, isInvite and status read 0 when never set, and this
     * code fixes no meaning for their values.
     */
    public static class ResultBean implements Serializable{

        private int status;
        /**
         * Its accessors are getMIsPutaway and setMIsPutaway with a capital M, unlike
         * getmIsfirstIssueNum below. Code that finds properties by accessor name depends on these
         * exact spellings, so renaming only one side changes the property it exposes.
         */
        private String mIsPutaway;
        private String voteReasonDesc;
        private String showItemName;
        private String showNumMan;
        /**
         * The field name is capitalised, and the setter's parameter has the same name, so
         * this.MainImgUrl is required there to reach the field.
         */
        private String MainImgUrl;
        private int isJoin;
        private String voteItemName;
        /**
         * Stored as a double but exposed only as formatted text through getFinalPrice; no getter
         * returns the raw number.
         */
        private double finalPrice;
        /**
         * Null until set, so callers reading day, hours or minutes must check for null first.
         */
        private LeftTimeBean leftTime;
        private int isSelect;
        private String inviteNum;
        private int isVote;
        private int isInvite;
        private String voteActivityIssueNum;
        private List<ImagelistMapBean> imagelistMap;
        /**
         * Tiers are kept in the order given; nothing here sorts them or picks one.
         */
        private List<PricelistBean> pricelist;
        private String voteActivityCode;
        /**
         * The field starts with a capital L, but the setter's parameter is lowercase lotterynum,
         * so the plain assignment reaches the field without this.
         */
        private int Lotterynum;
        private String themeImgUrl;
        private int mIsfirstIssueNum;
        private String sharethemeImgUrl;

        public String getVoteActivityIssueNum() {
            return voteActivityIssueNum;
        }

        public void setVoteActivityIssueNum(String voteActivityIssueNum) {
            this.voteActivityIssueNum = voteActivityIssueNum;
        }

        public String getSharethemeImgUrl() {
            return sharethemeImgUrl;
        }

        public void setSharethemeImgUrl(String sharethemeImgUrl) {
            this.sharethemeImgUrl = sharethemeImgUrl;
        }

        public int getmIsfirstIssueNum() {
            return mIsfirstIssueNum;
        }

        public void setmIsfirstIssueNum(int mIsfirstIssueNum) {
            this.mIsfirstIssueNum = mIsfirstIssueNum;
        }

        public String getThemeImgUrl() {
            return themeImgUrl;
        }

        public void setThemeImgUrl(String themeImgUrl) {
            this.themeImgUrl = themeImgUrl;
        }

        public String getVoteActivityCode() {
            return voteActivityCode;
        }

        public void setVoteActivityCode(String voteActivityCode) {
            this.voteActivityCode = voteActivityCode;
        }

        public int getLotterynum() {
            return Lotterynum;
        }

        public void setLotterynum(int lotterynum) {
            Lotterynum = lotterynum;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsInvite() {
            return isInvite;
        }

        public void setIsInvite(int isInvite) {
            this.isInvite = isInvite;
        }

        public String getInviteNum() {
            return inviteNum;
        }

        public void setInviteNum(String inviteNum) {
            this.inviteNum = inviteNum;
        }

        public LeftTimeBean getLeftTime() {
            return leftTime;
        }

        public void setLeftTime(LeftTimeBean leftTime) {
            this.leftTime = leftTime;
        }

        public String getVoteItemName() {
            return voteItemName;
        }

        public void setVoteItemName(String voteItemName) {
            this.voteItemName = voteItemName;
        }

        public String getShowItemName() {
            return showItemName;
        }

        public void setShowItemName(String showItemName) {
            this.showItemName = showItemName;
        }

        /**
         * Converts finalPrice through CommonUtils.formatNumber on every call, so the result
         * depends on that helper and is a String even though setFinalPrice takes a double.
         */
        public String getFinalPrice() {
            return CommonUtils.formatNumber(finalPrice);
        }

        public void setFinalPrice(double finalPrice) {
            this.finalPrice = finalPrice;
        }

        public int getIsVote() {
            return isVote;
        }

        public void setIsVote(int isVote) {
            this.isVote = isVote;
        }

        public String getShowNumMan() {
            return showNumMan;
        }

        public void setShowNumMan(String showNumMan) {
            this.showNumMan = showNumMan;
        }

        public String getVoteReasonDesc() {
            return voteReasonDesc;
        }

        public void setVoteReasonDesc(String voteReasonDesc) {
            this.voteReasonDesc = voteReasonDesc;
        }

        public String getMainImgUrl() {
            return MainImgUrl;
        }

        public void setMainImgUrl(String MainImgUrl) {
            this.MainImgUrl = MainImgUrl;
        }

        public String getMIsPutaway() {
            return mIsPutaway;
        }

        public void setMIsPutaway(String mIsPutaway) {
            this.mIsPutaway = mIsPutaway;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        public List<PricelistBean> getPricelist() {
            return pricelist;
        }

        public void setPricelist(List<PricelistBean> pricelist) {
            this.pricelist = pricelist;
        }

        public List<ImagelistMapBean> getImagelistMap() {
            return imagelistMap;
        }

        public void setImagelistMap(List<ImagelistMapBean> imagelistMap) {
            this.imagelistMap = imagelistMap;
        }

        /**
         * Remaining time split into three separate ints, each 0 when unset. No code here converts
         * between them or checks that hours stay below 24 or minutes below 60.
         */
        public static class LeftTimeBean implements Serializable{

            private int hours;
            private int day;
            private int minutes;

            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public int getHours() {
                return hours;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }
        }

        /**
         * A pair of int bounds with a price. This code never checks that bottomVoteNum is at most
         * topVoteNum, and never chooses a tier for a given vote count.
         */
        public static class PricelistBean implements Serializable{

            private double votePrice;
            private int bottomVoteNum;
            private int topVoteNum;

            public int getBottomVoteNum() {
                return bottomVoteNum;
            }

            public void setBottomVoteNum(int bottomVoteNum) {
                this.bottomVoteNum = bottomVoteNum;
            }

            public int getTopVoteNum() {
                return topVoteNum;
            }

            public void setTopVoteNum(int topVoteNum) {
                this.topVoteNum = topVoteNum;
            }

            /**
             * Same pattern as getFinalPrice: the stored double leaves this class only as text from
             * CommonUtils.formatNumber.
             */
            public String getVotePrice() {
                return CommonUtils.formatNumber(votePrice);
            }

            public void setVotePrice(double votePrice) {
                this.votePrice = votePrice;
            }
        }

        /**
         * Each entry holds only one head image address string, which is null when unset.
         */
        public static class ImagelistMapBean implements Serializable{
            private String voteUserHeadImgUrl;

            public String getVoteUserHeadImgUrl() {
                return voteUserHeadImgUrl;
            }

            public void setVoteUserHeadImgUrl(String voteUserHeadImgUrl) {
                this.voteUserHeadImgUrl = voteUserHeadImgUrl;
            }
        }
    }
}
