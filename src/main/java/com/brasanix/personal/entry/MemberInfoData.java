/*
 * Data holder for a member's VIP progress, wrapping a ResultBean of strings: wallet and
 * highest-grade flags, the next VIP level's name and required money, the current level's minimum
 * recharge, and a total amount. Only getNextLevelVipNeedMoney supplies a default; every other
 * getter can return null.
 */
package com.brasanix.personal.entry;

import android.text.TextUtils;

public class MemberInfoData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String isOpenWallet;
        private String isHighestGrade;
        private String nextVipLevelName;
        private String nextLevelVipNeedMoney;
        private String nowVipLevelMinRechargedMoney;
        private String totalAmount;

        public String getIsOpenWallet() {
            return isOpenWallet;
        }

        public void setIsOpenWallet(String isOpenWallet) {
            this.isOpenWallet = isOpenWallet;
        }

        /**
         * The flag is returned as stored; this class does not decide which value means the highest
         * grade.
         */
        public String getIsHighestGrade() {
            return isHighestGrade;
        }

        public void setIsHighestGrade(String isHighestGrade) {
            this.isHighestGrade = isHighestGrade;
        }

        public String getNextVipLevelName() {
            return nextVipLevelName;
        }

        public void setNextVipLevelName(String nextVipLevelName) {
            this.nextVipLevelName = nextVipLevelName;
        }

        /**
         * Null or "" becomes "0", so an unset value reads as "0", while "150" comes back as "150".
         * A caller parsing this number never gets null from this getter.
         */
        public String getNextLevelVipNeedMoney() {
            if (TextUtils.isEmpty(nextLevelVipNeedMoney)){
                return "0";
            }
            return nextLevelVipNeedMoney;
        }

        public void setNextLevelVipNeedMoney(String nextLevelVipNeedMoney) {
            this.nextLevelVipNeedMoney = nextLevelVipNeedMoney;
        }

        /**
         * No default here: unlike the needed-money getter above, an unset minimum comes back as
         * null.
         */
        public String getNowVipLevelMinRechargedMoney() {
            return nowVipLevelMinRechargedMoney;
        }

        public void setNowVipLevelMinRechargedMoney(String nowVipLevelMinRechargedMoney) {
            this.nowVipLevelMinRechargedMoney = nowVipLevelMinRechargedMoney;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
