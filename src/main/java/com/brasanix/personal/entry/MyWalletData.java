/*
 * Data holder for wallet status, wrapping a ResultBean with three strings: minVipLevelName,
 * isOpenWallet and totalAmount, each returned exactly as set.
 */
package com.brasanix.personal.entry;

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
         * No getter here replaces empty values, so totalAmount may be null, whereas
         * CenterInfoData's count getters return "0".
         */
        private String minVipLevelName;
        private String isOpenWallet;
        private String totalAmount;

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

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
