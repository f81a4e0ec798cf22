/*
 * Carries one page of results: limit, page and total ints alongside a list of ResultBean rows.
 * Each row mixes int fields, such as id, liveId, cartSort and userType, with String fields. The
 * fields named for prices, rates, coupon times and urls are text and must be parsed before any
 * arithmetic. Neither class overrides equals or hashCode, and neither is Parcelable.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class LiveSellData {

    /**
     * The paging ints default to 0 when not set, and nothing here checks that page and limit agree
     * with total or with the size of result.
     */
    private int limit;
    private int page;
    private int total;
    /**
     * getResult returns this same list object, and it stays null until set.
     */
    private List<ResultBean> result;

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Has only the implicit no-argument constructor, so int fields start at 0, the boolean at
     * false and reference fields at null.
     */
    public static class ResultBean {

        private int cartSort;
        private String clickUrl;
        /**
         * Money-like values are Strings, so a value such as "9.90" has to be parsed before it can
         * be subtracted from reservePrice or compared with it.
         */
        private String couponAmount;
        private String couponClickUrl;
        private String couponEndTime;
        private String couponFinalPrice;
        private String couponStartTime;
        /**
         * id and liveId are ints while userId, numIid and relationId are Strings, so callers
         * compare the first pair with == and the rest with equals.
         */
        private int id;
        /**
         * isAddCart and isGood are ints, not booleans, and any int value is accepted.
         */
        private int isAddCart;
        private int isGood;
        private int liveId;
        private String nick;
        private String numIid;
        private String pictUrl;
        private String relationId;
        private String reservePrice;
        private String status;
        private String title;
        private String tkRate;
        private String userId;
        private String salesTime;
        private int userType;

        public int getCartSort() {
            return cartSort;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getCouponClickUrl() {
            return couponClickUrl;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public String getCouponFinalPrice() {
            return couponFinalPrice;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public int getId() {
            return id;
        }

        public String getSalesTime() {
            return salesTime;
        }

        public int getIsAddCart() {
            return isAddCart;
        }

        public int getIsGood() {
            return isGood;
        }

        public int getLiveId() {
            return liveId;
        }

        public String getNick() {
            return nick;
        }

        public String getNumIid() {
            return numIid;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public String getRelationId() {
            return relationId;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getTkRate() {
            return tkRate;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }


        /**
         * Declared after the other members and starts as false. Unlike the other fields, its
         * accessors are named isRecording and setRecording.
         */
        private boolean isRecording;

        public boolean isRecording() {
            return isRecording;
        }

        public void setCartSort(int cartSort) {
            this.cartSort = cartSort;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCouponClickUrl(String couponClickUrl) {
            this.couponClickUrl = couponClickUrl;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public void setCouponFinalPrice(String couponFinalPrice) {
            this.couponFinalPrice = couponFinalPrice;
        }

        public void setCouponStartTime(String couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAddCart(int isAddCart) {
            this.isAddCart = isAddCart;
        }

        public void setIsGood(int isGood) {
            this.isGood = isGood;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setNumIid(String numIid) {
            this.numIid = numIid;
        }

        public void setPictUrl(String pictUrl) {
            this.pictUrl = pictUrl;
        }

        /**
         * The parameter name differs from the field name, so the assignment needs no this prefix.
         */
        public void setRecording(boolean recording) {
            isRecording = recording;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public void setReservePrice(String reservePrice) {
            this.reservePrice = reservePrice;
        }

        public void setSalesTime(String salesTime) {
            this.salesTime = salesTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTkRate(String tkRate) {
            this.tkRate = tkRate;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
