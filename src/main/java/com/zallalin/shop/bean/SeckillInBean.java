/*
 * Holds a list of flash-sale product entries. Their fields cover identity codes, status and coupon
 * flags, product name, image, price, stock, a limit count, a spec count, sales volume, timestamps
 * and an operator. The class does no computation: every accessor returns or stores its field
 * unchanged, and the list itself is null until set. Entries can be filled field by field through
 * setters, or built with only a name, image and price through the three-argument constructor.
 */
package com.zallalin.shop.bean;

import java.util.List;

/**
 *秒杀商品实体
 */

public class SeckillInBean {

    /**
     * result is null until set; nothing in this class creates an empty list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Status, coupon, stock and count fields are ints that default to 0 when never set. Codes,
     * name, image, price and timestamps are strings that default to null, so the two groups need
     * different checks for missing data.
     */
    public static class ResultBean {

        private int seckillId;
        private String seckillCode;
        private int seckillStatus;
        private int seckillIsuseCoupon;
        private String seckillVirtualGoodsCode;
        private int seckillVirtualGoodsStatus;
        private String seckillVirtualGoodsName;
        private String seckillVirtualGoodsImg;
        /**
         * The price is held as a String, unlike the double prices in ProduceBean, so a caller must
         * parse it before doing arithmetic.
         */
        private String seckillVirtualGoodsPrice;
        private int seckillVirtualGoodsStock;
        private int seckillVirtualGoodsLimitNum;
        private int seckillVirtualGoodsSpecsNum;
        private int seckillSalesVolume;
        /**
         * Create and update times are stored as raw text; this class enforces no format on them.
         */
        private String seckillCreateTime;
        private String seckillUpdateTime;
        private String seckillOperator;
        private String sceneCode;
        /**
         * status is a separate int from seckillStatus and seckillVirtualGoodsStatus; this class
         * keeps the three apart and never relates them.
         */
        private int status;
        private String remark;
        /**
         * Declaring the three-argument constructor removes Java's implicit default one, so this
         * explicit no-argument constructor is what keeps new ResultBean() available.
         */
        public ResultBean() {

        }
        /**
         * Sets only name, image and price, and every other field keeps its default. For example,
         * new ResultBean("A", "a.png", "9.9") gives an entry whose getSeckillId() and
         * getSeckillStatus() are 0 and whose getSeckillCode() is null.
         */
        public ResultBean(String name,String img,String price) {
            seckillVirtualGoodsName = name;
            seckillVirtualGoodsImg = img;
            seckillVirtualGoodsPrice = price;
        }
        public int getSeckillId() {
            return seckillId;
        }

        public void setSeckillId(int seckillId) {
            this.seckillId = seckillId;
        }

        public String getSeckillCode() {
            return seckillCode;
        }

        public void setSeckillCode(String seckillCode) {
            this.seckillCode = seckillCode;
        }

        public int getSeckillStatus() {
            return seckillStatus;
        }

        public void setSeckillStatus(int seckillStatus) {
            this.seckillStatus = seckillStatus;
        }

        public int getSeckillIsuseCoupon() {
            return seckillIsuseCoupon;
        }

        public void setSeckillIsuseCoupon(int seckillIsuseCoupon) {
            this.seckillIsuseCoupon = seckillIsuseCoupon;
        }

        public String getSeckillVirtualGoodsCode() {
            return seckillVirtualGoodsCode;
        }

        public void setSeckillVirtualGoodsCode(String seckillVirtualGoodsCode) {
            this.seckillVirtualGoodsCode = seckillVirtualGoodsCode;
        }

        public int getSeckillVirtualGoodsStatus() {
            return seckillVirtualGoodsStatus;
        }

        public void setSeckillVirtualGoodsStatus(int seckillVirtualGoodsStatus) {
            this.seckillVirtualGoodsStatus = seckillVirtualGoodsStatus;
        }

        public String getSeckillVirtualGoodsName() {
            return seckillVirtualGoodsName;
        }

        public void setSeckillVirtualGoodsName(String seckillVirtualGoodsName) {
            this.seckillVirtualGoodsName = seckillVirtualGoodsName;
        }

        public String getSeckillVirtualGoodsImg() {
            return seckillVirtualGoodsImg;
        }

        public void setSeckillVirtualGoodsImg(String seckillVirtualGoodsImg) {
            this.seckillVirtualGoodsImg = seckillVirtualGoodsImg;
        }

        public String getSeckillVirtualGoodsPrice() {
            return seckillVirtualGoodsPrice;
        }

        public void setSeckillVirtualGoodsPrice(String seckillVirtualGoodsPrice) {
            this.seckillVirtualGoodsPrice = seckillVirtualGoodsPrice;
        }

        public int getSeckillVirtualGoodsStock() {
            return seckillVirtualGoodsStock;
        }

        public void setSeckillVirtualGoodsStock(int seckillVirtualGoodsStock) {
            this.seckillVirtualGoodsStock = seckillVirtualGoodsStock;
        }

        public int getSeckillVirtualGoodsLimitNum() {
            return seckillVirtualGoodsLimitNum;
        }

        public void setSeckillVirtualGoodsLimitNum(int seckillVirtualGoodsLimitNum) {
            this.seckillVirtualGoodsLimitNum = seckillVirtualGoodsLimitNum;
        }

        public int getSeckillVirtualGoodsSpecsNum() {
            return seckillVirtualGoodsSpecsNum;
        }

        public void setSeckillVirtualGoodsSpecsNum(int seckillVirtualGoodsSpecsNum) {
            this.seckillVirtualGoodsSpecsNum = seckillVirtualGoodsSpecsNum;
        }

        public int getSeckillSalesVolume() {
            return seckillSalesVolume;
        }

        public void setSeckillSalesVolume(int seckillSalesVolume) {
            this.seckillSalesVolume = seckillSalesVolume;
        }

        public String getSeckillCreateTime() {
            return seckillCreateTime;
        }

        public void setSeckillCreateTime(String seckillCreateTime) {
            this.seckillCreateTime = seckillCreateTime;
        }

        public String getSeckillUpdateTime() {
            return seckillUpdateTime;
        }

        public void setSeckillUpdateTime(String seckillUpdateTime) {
            this.seckillUpdateTime = seckillUpdateTime;
        }

        public String getSeckillOperator() {
            return seckillOperator;
        }

        public void setSeckillOperator(String seckillOperator) {
            this.seckillOperator = seckillOperator;
        }

        public String getSceneCode() {
            return sceneCode;
        }

        public void setSceneCode(String sceneCode) {
            this.sceneCode = sceneCode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
