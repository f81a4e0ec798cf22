/*
 * Holds one page of goods on sale, result as a list of ResultBean rows, plus their total; each row
 * carries its ids, title, picture, coupon data, links and a sort key.
 */
package com.android.live.bean;

import java.util.List;

/**
 * One page of the goods on sale in a live show, with their total.
 */
public class SellGoodsBean {
    /**
     * Null until set; total is an int and reads 0 when absent.
     */
    private List<ResultBean> result;
    private int total;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A flat row with no nested types and no behaviour beyond getters and setters.
     */
    public static class ResultBean {
        /**
         * Two identifiers: id is an int, while numIid is text, so the two are not interchangeable.
         */
        private int id;
        private String numIid;
        private String title;
        private String pictUrl;
        /**
         * userType is an int here but a string in LiveGoodBean.ResultBean, so values moved between
         * the two beans need converting.
         */
        private int userType;
        /**
         * The coupon amount and final price are strings; arithmetic on them needs parsing, which
         * fails on a null or non-numeric value.
         */
        private String couponAmount;
        private String couponFinalPrice;
        /**
         * The coupon start and end times are kept as plain strings; comparing or formatting them
         * needs parsing, and this bean does no checking.
         */
        private String couponStartTime;
        private String couponEndTime;
        /**
         * Two separate links: couponClickUrl belongs to the coupon and clickUrl to the goods, and
         * either may be null.
         */
        private String couponClickUrl;
        private String clickUrl;
        /**
         * Kept as text like the prices, so any rate maths needs parsing first.
         */
        private String tkRate;
        /**
         * An int sort key for the list of goods on sale; it reads 0 when never set, so unset rows
         * tie.
         */
        private int cartSort;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNumIid() {
            return numIid;
        }

        public void setNumIid(String numIid) {
            this.numIid = numIid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public void setPictUrl(String pictUrl) {
            this.pictUrl = pictUrl;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getCouponFinalPrice() {
            return couponFinalPrice;
        }

        public void setCouponFinalPrice(String couponFinalPrice) {
            this.couponFinalPrice = couponFinalPrice;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponStartTime(String couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public String getCouponClickUrl() {
            return couponClickUrl;
        }

        public void setCouponClickUrl(String couponClickUrl) {
            this.couponClickUrl = couponClickUrl;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public String getTkRate() {
            return tkRate;
        }

        public void setTkRate(String tkRate) {
            this.tkRate = tkRate;
        }

        public int getCartSort() {
            return cartSort;
        }

        public void setCartSort(int cartSort) {
            this.cartSort = cartSort;
        }
    }
}
