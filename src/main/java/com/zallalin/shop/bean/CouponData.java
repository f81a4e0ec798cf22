/*
 * Wraps the coupon list that both coupon listing calls return; result stays null until set, and it
 * may also be empty. Each coupon keeps every attribute as a String, amounts and dates included, so
 * money, discount and limitMoney are not numbers here and availableDate is not a date type.
 */
package com.zallalin.shop.bean;

import java.util.List;

/**
 * 优惠券列表（进店领取的优惠券、我的优惠券）
 */
public class CouponData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        /**
         * ctype is a type code kept as text and compared as a string.
         */
        private String ctype;
        private String money;
        private String discount;
        /**
         * Like money, limitMoney is text, so parse it before comparing amounts: as strings, "100"
         * sorts below "99".
         */
        private String limitMoney;
        private String remark;
        private String availableDate;
        /**
         * useStatus is also text, so a check compares exact string values.
         */
        private String useStatus;
        /**
         * A per-coupon link string; it is null when the reply leaves it out.
         */
        private String forwardAppUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getLimitMoney() {
            return limitMoney;
        }

        public void setLimitMoney(String limitMoney) {
            this.limitMoney = limitMoney;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAvailableDate() {
            return availableDate;
        }

        public void setAvailableDate(String availableDate) {
            this.availableDate = availableDate;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(String useStatus) {
            this.useStatus = useStatus;
        }

        public String getForwardAppUrl() {
            return forwardAppUrl;
        }

        public void setForwardAppUrl(String forwardAppUrl) {
            this.forwardAppUrl = forwardAppUrl;
        }
    }
}
