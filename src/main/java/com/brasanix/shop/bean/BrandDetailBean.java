/*
 * Holds the details of one brand as a ResultBean inside a wrapper. Both levels implement
 * Serializable, so the pair can go through Java serialization together. Every detail field except
 * id is a String, so counts, sort keys and status values arrive unconverted, and a caller doing
 * arithmetic or ordering must parse them first. Unset strings stay null and id stays 0.
 */
package com.brasanix.shop.bean;

import java.io.Serializable;

/**
 * 品牌详情
 */
public class BrandDetailBean implements Serializable {

    /**
     * Null until setResult runs; in that case serialization writes it as null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Must stay Serializable because the outer class keeps it in a non-transient field; otherwise
     * serializing BrandDetailBean throws NotSerializableException.
     */
    public static class ResultBean implements Serializable {
        private String brandContent;
        /**
         * Held as a single string, so any structure inside it is left for the caller to read.
         */
        private String brandGoodsResponses;
        private String brandIsjoinWall;
        private String brandLogo;
        private String brandName;
        private String brandRecommend;
        /**
         * Sort values are text, so ordering them as strings puts "10" before "9"; parse them to
         * numbers before sorting.
         */
        private String brandSort;
        private String brandStatus;
        private String brandType;
        private String createTime;
        /**
         * goodsCount is text too, so summing counts means parsing each one, and a null or
         * non-numeric value has to be handled at that point.
         */
        private String goodsCount;
        /**
         * The only numeric field. It reads 0 until set, so a 0 cannot tell an absent id from a
         * real one.
         */
        private int id;
        private String operator;
        private String remark;
        private String status;
        private String updateTime;

        public String getBrandContent() {
            return brandContent;
        }

        public String getBrandGoodsResponses() {
            return brandGoodsResponses;
        }

        public String getBrandIsjoinWall() {
            return brandIsjoinWall;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandRecommend() {
            return brandRecommend;
        }

        public String getBrandSort() {
            return brandSort;
        }

        public String getBrandStatus() {
            return brandStatus;
        }

        public String getBrandType() {
            return brandType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public int getId() {
            return id;
        }

        public String getOperator() {
            return operator;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setBrandContent(String brandContent) {
            this.brandContent = brandContent;
        }

        public void setBrandGoodsResponses(String brandGoodsResponses) {
            this.brandGoodsResponses = brandGoodsResponses;
        }

        public void setBrandIsjoinWall(String brandIsjoinWall) {
            this.brandIsjoinWall = brandIsjoinWall;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setBrandRecommend(String brandRecommend) {
            this.brandRecommend = brandRecommend;
        }

        public void setBrandSort(String brandSort) {
            this.brandSort = brandSort;
        }

        public void setBrandStatus(String brandStatus) {
            this.brandStatus = brandStatus;
        }

        public void setBrandType(String brandType) {
            this.brandType = brandType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
