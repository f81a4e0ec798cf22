/*
 * Wraps a ResultBean of four text fields. Only getTotalAmount substitutes a default, so a missing
 * total reads as "0".
 */
package com.brasanix.shop.bean;

import android.text.TextUtils;

public class MyWalletData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The flags and amounts here are all strings, and no numeric parsing happens in this
         * class.
         */
        private String isOpenWallet;
        private String minVipLevelName;
        private String totalAmount;
        private String unAvailAmount;

        public String getIsOpenWallet() {
            return isOpenWallet;
        }

        public void setIsOpenWallet(String isOpenWallet) {
            this.isOpenWallet = isOpenWallet;
        }

        public String getMinVipLevelName() {
            return minVipLevelName;
        }

        public void setMinVipLevelName(String minVipLevelName) {
            this.minVipLevelName = minVipLevelName;
        }

        /**
         * TextUtils.isEmpty is true for null or a zero-length string, so both return "0". A value
         * of " " is not empty and comes back unchanged.
         */
        public String getTotalAmount() {
            if (TextUtils.isEmpty(totalAmount)){
                return "0";
            }else {
                return totalAmount;
            }
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Unlike getTotalAmount, this applies no default and can return null.
         */
        public String getUnAvailAmount() {
            return unAvailAmount;
        }

        public void setUnAvailAmount(String unAvailAmount) {
            this.unAvailAmount = unAvailAmount;
        }
    }
}
