/*
 * Describes a coupon list response: result holds one ResultBean per coupon, each a flat record of
 * codes, quantities, money amounts, a validity window and integer flags with getters and setters.
 * Amounts are doubles, the time bounds stay as unparsed strings, and numeric fields read 0 when
 * the payload omits them.
 */
package com.brasanix.shop.bean;

import java.util.List;

/**
 * 店铺优惠券接口
 */
public class ShopCouponData {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so a parser can build entries without an outer ShopCouponData instance.
     */
    public static class ResultBean {

        private String activityCode;
        /**
         * Nothing in this class ties availableQuantity to totalQuantity; each is set on its own.
         */
        private int availableQuantity;
        private String batchCode;
        /**
         * Kept as raw text like startTime, so any ordering or expiry check needs the string parsed
         * first.
         */
        private String endTime;
        /**
         * Because the field is named getType, its accessor is getGetType, while getType() returns
         * the separate type field.
         */
        private int getType;
        /**
         * An int rather than a boolean, so values other than 0 and 1 pass through unchanged.
         */
        private int isget;
        /**
         * Doubles, so arithmetic on these amounts can carry binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double limitMoney;
        private double money;
        private String name;
        /**
         * A String while type, scope and userRange are ints, so its values are compared as text,
         * not as numbers.
         */
        private String ptType;
        private int scope;
        private String shopId;
        private String startTime;
        private int status;
        private int timeLength;
        private int totalQuantity;
        private int type;
        private int userRange;

        public String getActivityCode() {
            return activityCode;
        }

        public void setActivityCode(String activityCode) {
            this.activityCode = activityCode;
        }

        public int getAvailableQuantity() {
            return availableQuantity;
        }

        public void setAvailableQuantity(int availableQuantity) {
            this.availableQuantity = availableQuantity;
        }

        public String getBatchCode() {
            return batchCode;
        }

        public void setBatchCode(String batchCode) {
            this.batchCode = batchCode;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns the field named getType; see that field for how it differs from getType().
         */
        public int getGetType() {
            return getType;
        }

        public void setGetType(int getType) {
            this.getType = getType;
        }

        public int getIsget() {
            return isget;
        }

        public void setIsget(int isget) {
            this.isget = isget;
        }

        public double getLimitMoney() {
            return limitMoney;
        }

        public void setLimitMoney(double limitMoney) {
            this.limitMoney = limitMoney;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPtType() {
            return ptType;
        }

        public void setPtType(String ptType) {
            this.ptType = ptType;
        }

        public int getScope() {
            return scope;
        }

        public void setScope(int scope) {
            this.scope = scope;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTimeLength() {
            return timeLength;
        }

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(int totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUserRange() {
            return userRange;
        }

        public void setUserRange(int userRange) {
            this.userRange = userRange;
        }
    }
}
