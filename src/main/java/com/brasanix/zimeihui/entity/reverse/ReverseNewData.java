/*
 * Carries a list of goods entries, each pairing vote codes with display data such as a name, an
 * image link and a price. The wrapper only stores the list it is given, and getResult returns that
 * same reference, or null if none was set.
 */
package com.brasanix.zimeihui.entity.reverse;

import java.util.List;

public class ReverseNewData {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One item's ids, codes and display values; the numeric fields default to 0 and the others to
     * null when unset.
     */
    public static class ResultBean {

        private int id;
        /**
         * A plain int that defaults to 0; nothing here keeps it non-negative.
         */
        private int purchaseNum;
        private String voteItemCode;
        private String code;
        private String voteActivityCode;
        private String showNewGoodsName;
        private String mainImgUrl;
        /**
         * A double returned unchanged by its getter, so the caller handles any rounding or display
         * formatting of the price.
         */
        private double fxVirtualGoodsPrice;
        private String fxVirtualGoodsCode;
        private String voteGoodsInfo;
        /**
         * Declared without private, so other classes in this package can read or write it directly
         * as well as through its getter and setter. It is a String here, while MyProjectData holds
         * voteActivityIssueNum as an int.
         */
        String voteActivityIssueNum;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getVoteGoodsInfo() {
            return voteGoodsInfo;
        }

        public String getVoteActivityIssueNum() {
            return voteActivityIssueNum;
        }

        public void setVoteActivityIssueNum(String voteActivityIssueNum) {
            this.voteActivityIssueNum = voteActivityIssueNum;
        }

        public void setVoteGoodsInfo(String voteGoodsInfo) {
            this.voteGoodsInfo = voteGoodsInfo;
        }

        public String getFxVirtualGoodsCode() {
            return fxVirtualGoodsCode;
        }

        public void setFxVirtualGoodsCode(String fxVirtualGoodsCode) {
            this.fxVirtualGoodsCode = fxVirtualGoodsCode;
        }

        public double getFxVirtualGoodsPrice() {
            return fxVirtualGoodsPrice;
        }

        public void setFxVirtualGoodsPrice(double fxVirtualGoodsPrice) {
            this.fxVirtualGoodsPrice = fxVirtualGoodsPrice;
        }

        public String getVoteActivityCode() {
            return voteActivityCode;
        }

        public void setVoteActivityCode(String voteActivityCode) {
            this.voteActivityCode = voteActivityCode;
        }

        public String getShowNewGoodsName() {
            return showNewGoodsName;
        }

        public void setShowNewGoodsName(String showNewGoodsName) {
            this.showNewGoodsName = showNewGoodsName;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPurchaseNum() {
            return purchaseNum;
        }

        public void setPurchaseNum(int purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public String getVoteItemCode() {
            return voteItemCode;
        }

        public void setVoteItemCode(String voteItemCode) {
            this.voteItemCode = voteItemCode;
        }
    }
}
