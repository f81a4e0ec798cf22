/*
 * Wraps a list of goods rows, each a flat set of string fields plus a boolean select flag, so
 * callers read the list through getResult and change a row in place through its setters.
 */
package com.android.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods to sell in a live show: the user's own goods and search results.
 */
public class LiveGoodBean implements Serializable {
    /**
     * Null until set; an empty list and a null list are different states here, so readers must
     * check for both.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Both this nested type and the outer bean implement Serializable, so the whole list can be
     * serialized as one object; a non-serializable field added here would make Java serialization
     * fail with NotSerializableException.
     */
    public static class ResultBean implements Serializable {
        /**
         * An identifier kept as text, so it is compared with equals, never with ==.
         */
        private String numIid;
        private String title;
        private String pictUrl;
        private String nick;
        private String userId;
        private String userType;
        private String goodsType;
        /**
         * isGood and status are kept as strings, unlike SellSearchBean, where they are ints, so a
         * check compares text such as "1", not numbers.
         */
        private String isGood;
        private String status;
        /**
         * All four price fields are strings; any arithmetic must parse them first, and parsing a
         * null or non-numeric value fails.
         */
        private String couponAmount;
        private String couponFinalPrice;
        private String zkFinalPrice;
        private String reservePrice;
        /**
         * The one field that is not text: a plain boolean, false until setSelect runs, which a
         * list can flip per row to mark picked goods.
         */
        private boolean select;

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

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getIsGood() {
            return isGood;
        }

        public void setIsGood(String isGood) {
            this.isGood = isGood;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getZkFinalPrice() {
            return zkFinalPrice;
        }

        public void setZkFinalPrice(String zkFinalPrice) {
            this.zkFinalPrice = zkFinalPrice;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public void setReservePrice(String reservePrice) {
            this.reservePrice = reservePrice;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
