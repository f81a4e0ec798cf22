/*
 * Carries a list of seckill entries, each mixing text fields with int counters, flags and statuses
 * that default to 0. An entry is built either empty, to be filled field by field through setters
 * or a mapper, or through the three-argument constructor, which sets only the name, image and
 * price. Times and price stay strings, and statuses stay raw ints that this code never interprets.
 * The outer class only wraps the list that getResult returns.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class SeckillInBean {

    /**
     * This is null until setResult is called or a mapper fills it, so callers must check it before
     * iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One entry. No getter derives or defaults a value, so a text field that was never filled
     * reads as null and a numeric one reads as 0.
     */
    public static class ResultBean {
        private String remark;
        private String sceneCode;
        private String seckillCode;
        private String seckillCreateTime;
        /**
         * An int, so identifiers above 2147483647 cannot be held here.
         */
        private int seckillId;
        /**
         * Held as a plain int with no constants or checks in this class, so any value is accepted
         * and its meaning is decided by the code that reads it.
         */
        private int seckillIsuseCoupon;
        private String seckillOperator;
        private int seckillSalesVolume;
        /**
         * seckillStatus, seckillVirtualGoodsStatus and status are three separate ints, and each
         * setter stores its value on its own, so nothing here keeps them consistent with one
         * another.
         */
        private int seckillStatus;
        private String seckillUpdateTime;
        private String seckillVirtualGoodsCode;
        private String seckillVirtualGoodsImg;
        /**
         * The limit, specs and stock counts are unchecked ints: the setters accept negative
         * values, and no method compares the limit against the stock.
         */
        private int seckillVirtualGoodsLimitNum;
        private String seckillVirtualGoodsName;
        /**
         * The price is stored as text, so callers must parse it before doing any arithmetic.
         */
        private String seckillVirtualGoodsPrice;
        private int seckillVirtualGoodsSpecsNum;
        private int seckillVirtualGoodsStatus;
        private int seckillVirtualGoodsStock;
        private int status;
        public String getRemark() {
            return remark;
        }

        public String getSceneCode() {
            return sceneCode;
        }

        public String getSeckillCode() {
            return seckillCode;
        }

        public String getSeckillCreateTime() {
            return seckillCreateTime;
        }

        public int getSeckillId() {
            return seckillId;
        }

        public int getSeckillIsuseCoupon() {
            return seckillIsuseCoupon;
        }

        public String getSeckillOperator() {
            return seckillOperator;
        }

        public int getSeckillSalesVolume() {
            return seckillSalesVolume;
        }

        public int getSeckillStatus() {
            return seckillStatus;
        }

        public String getSeckillUpdateTime() {
            return seckillUpdateTime;
        }

        public String getSeckillVirtualGoodsCode() {
            return seckillVirtualGoodsCode;
        }

        public String getSeckillVirtualGoodsImg() {
            return seckillVirtualGoodsImg;
        }

        public int getSeckillVirtualGoodsLimitNum() {
            return seckillVirtualGoodsLimitNum;
        }

        public String getSeckillVirtualGoodsName() {
            return seckillVirtualGoodsName;
        }

        public String getSeckillVirtualGoodsPrice() {
            return seckillVirtualGoodsPrice;
        }

        public int getSeckillVirtualGoodsSpecsNum() {
            return seckillVirtualGoodsSpecsNum;
        }

        public int getSeckillVirtualGoodsStatus() {
            return seckillVirtualGoodsStatus;
        }

        public int getSeckillVirtualGoodsStock() {
            return seckillVirtualGoodsStock;
        }

        public int getStatus() {
            return status;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSceneCode(String sceneCode) {
            this.sceneCode = sceneCode;
        }

        public void setSeckillCode(String seckillCode) {
            this.seckillCode = seckillCode;
        }

        public void setSeckillCreateTime(String seckillCreateTime) {
            this.seckillCreateTime = seckillCreateTime;
        }

        public void setSeckillId(int seckillId) {
            this.seckillId = seckillId;
        }

        public void setSeckillIsuseCoupon(int seckillIsuseCoupon) {
            this.seckillIsuseCoupon = seckillIsuseCoupon;
        }

        public void setSeckillOperator(String seckillOperator) {
            this.seckillOperator = seckillOperator;
        }

        public void setSeckillSalesVolume(int seckillSalesVolume) {
            this.seckillSalesVolume = seckillSalesVolume;
        }

        public void setSeckillStatus(int seckillStatus) {
            this.seckillStatus = seckillStatus;
        }

        public void setSeckillUpdateTime(String seckillUpdateTime) {
            this.seckillUpdateTime = seckillUpdateTime;
        }

        public void setSeckillVirtualGoodsCode(String seckillVirtualGoodsCode) {
            this.seckillVirtualGoodsCode = seckillVirtualGoodsCode;
        }

        public void setSeckillVirtualGoodsImg(String seckillVirtualGoodsImg) {
            this.seckillVirtualGoodsImg = seckillVirtualGoodsImg;
        }

        public void setSeckillVirtualGoodsLimitNum(int seckillVirtualGoodsLimitNum) {
            this.seckillVirtualGoodsLimitNum = seckillVirtualGoodsLimitNum;
        }

        public void setSeckillVirtualGoodsName(String seckillVirtualGoodsName) {
            this.seckillVirtualGoodsName = seckillVirtualGoodsName;
        }

        public void setSeckillVirtualGoodsPrice(String seckillVirtualGoodsPrice) {
            this.seckillVirtualGoodsPrice = seckillVirtualGoodsPrice;
        }

        public void setSeckillVirtualGoodsSpecsNum(int seckillVirtualGoodsSpecsNum) {
            this.seckillVirtualGoodsSpecsNum = seckillVirtualGoodsSpecsNum;
        }

        public void setSeckillVirtualGoodsStatus(int seckillVirtualGoodsStatus) {
            this.seckillVirtualGoodsStatus = seckillVirtualGoodsStatus;
        }

        public void setSeckillVirtualGoodsStock(int seckillVirtualGoodsStock) {
            this.seckillVirtualGoodsStock = seckillVirtualGoodsStock;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Builds an entry for display with only the name, image and price set. Every other field
         * stays null or 0; for example, getSeckillId() and getStatus() both return 0 for an entry
         * built this way.
         */
        public ResultBean(String seckillVirtualGoodsName, String seckillVirtualGoodsImg, String seckillVirtualGoodsPrice) {

            this.seckillVirtualGoodsName = seckillVirtualGoodsName;
            this.seckillVirtualGoodsImg = seckillVirtualGoodsImg;
            this.seckillVirtualGoodsPrice = seckillVirtualGoodsPrice;
        }

        /**
         * Declaring the three-argument constructor removes Java's implicit default constructor, so
         * this explicit empty one is what keeps new ResultBean() available to callers and to
         * reflection-based mappers.
         */
        public ResultBean() {

        }
    }
}
