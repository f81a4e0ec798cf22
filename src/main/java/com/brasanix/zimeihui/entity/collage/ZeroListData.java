/*
 * Holds a list of ResultBean records under result, each a flat record of one item with code, name,
 * image, price, stock, limit and time fields. Only id and status are ints, defaulting to 0 when
 * absent. Every other field is a String that stays null when absent, so numeric and time values
 * must be parsed by the reader. Apart from storing and returning fields, no method has logic.
 */
package com.brasanix.zimeihui.entity.collage;

import java.util.List;

public class ZeroListData {

    /**
     * Null rather than empty when the key is missing. The getter returns the stored list itself.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * zeroCode and zeroStatus are text. zeroStatus is independent of the int status below, and
         * nothing keeps the two in step.
         */
        private String zeroCode;
        /**
         * Both prices are Strings, so comparing them as text misorders values:
         * "9.9".compareTo("10") is positive because '9' sorts after '1'. Parse them to numbers
         * before comparing.
         */
        private String goodsPrice;
        private String zeroVirtualGoodsCode;
        private String zeroVirtualGoodsStatus;
        private String zeroVirtualGoodsName;
        /**
         * An int, so a missing key leaves 0, which cannot be told apart from a real id of 0.
         */
        private int id;
        private String zeroStatus;
        private String zeroVirtualGoodsImg;
        private String zeroVirtualGoodsPrice;
        /**
         * Stock, limit and spec counts are Strings, and Integer.parseInt throws
         * NumberFormatException on null or on a decimal such as "2.0", so guard conversions.
         */
        private String zeroVirtualGoodsStock;
        private String zeroVirtualGoodsLimitNum;
        private String zeroVirtualGoodsSpecsNum;
        /**
         * Start and end times are plain Strings. Nothing here parses them or checks that the end
         * comes after the start.
         */
        private String zeroStartTime;
        private String zeroEndTime;
        private int status;

        public String getZeroCode() {
            return zeroCode;
        }

        public void setZeroCode(String zeroCode) {
            this.zeroCode = zeroCode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getZeroStatus() {
            return zeroStatus;
        }

        public void setZeroStatus(String zeroStatus) {
            this.zeroStatus = zeroStatus;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getZeroVirtualGoodsCode() {
            return zeroVirtualGoodsCode;
        }

        public void setZeroVirtualGoodsCode(String zeroVirtualGoodsCode) {
            this.zeroVirtualGoodsCode = zeroVirtualGoodsCode;
        }

        public String getZeroVirtualGoodsStatus() {
            return zeroVirtualGoodsStatus;
        }

        public void setZeroVirtualGoodsStatus(String zeroVirtualGoodsStatus) {
            this.zeroVirtualGoodsStatus = zeroVirtualGoodsStatus;
        }

        public String getZeroVirtualGoodsName() {
            return zeroVirtualGoodsName;
        }

        public void setZeroVirtualGoodsName(String zeroVirtualGoodsName) {
            this.zeroVirtualGoodsName = zeroVirtualGoodsName;
        }

        public String getZeroVirtualGoodsImg() {
            return zeroVirtualGoodsImg;
        }

        public void setZeroVirtualGoodsImg(String zeroVirtualGoodsImg) {
            this.zeroVirtualGoodsImg = zeroVirtualGoodsImg;
        }

        public String getZeroVirtualGoodsPrice() {
            return zeroVirtualGoodsPrice;
        }

        public void setZeroVirtualGoodsPrice(String zeroVirtualGoodsPrice) {
            this.zeroVirtualGoodsPrice = zeroVirtualGoodsPrice;
        }

        public String getZeroVirtualGoodsStock() {
            return zeroVirtualGoodsStock;
        }

        public void setZeroVirtualGoodsStock(String zeroVirtualGoodsStock) {
            this.zeroVirtualGoodsStock = zeroVirtualGoodsStock;
        }

        public String getZeroVirtualGoodsLimitNum() {
            return zeroVirtualGoodsLimitNum;
        }

        public void setZeroVirtualGoodsLimitNum(String zeroVirtualGoodsLimitNum) {
            this.zeroVirtualGoodsLimitNum = zeroVirtualGoodsLimitNum;
        }

        public String getZeroVirtualGoodsSpecsNum() {
            return zeroVirtualGoodsSpecsNum;
        }

        public void setZeroVirtualGoodsSpecsNum(String zeroVirtualGoodsSpecsNum) {
            this.zeroVirtualGoodsSpecsNum = zeroVirtualGoodsSpecsNum;
        }

        public String getZeroStartTime() {
            return zeroStartTime;
        }

        public void setZeroStartTime(String zeroStartTime) {
            this.zeroStartTime = zeroStartTime;
        }

        public String getZeroEndTime() {
            return zeroEndTime;
        }

        public void setZeroEndTime(String zeroEndTime) {
            this.zeroEndTime = zeroEndTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
