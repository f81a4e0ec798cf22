/*
 * Nests the anchor's goods two levels deep, result and then list, each row holding ints for ids
 * and flags and strings for names and prices; callers go through getResult and getList, either of
 * which may be null.
 */
package com.android.live.bean;

import java.util.List;

/**
 * The anchor's goods to put on sale in a live show; isAddCart 1 for those already on sale.
 */
public class SellSearchBean {
    /**
     * Null until set, so callers check it before calling getList.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null until set; it is distinct from an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Flags are ints here, unlike the string flags of LiveGoodBean.ResultBean, so checks
         * compare numbers such as 1, not text.
         */
        public static class ListBean {
            /**
             * An int id, read as 0 when absent, so 0 cannot tell an unset row from a row whose id
             * is 0.
             */
            private int id;
            private String title;
            private String pictUrl;
            private String nick;
            /**
             * userType, isGood and status all read 0 when never set, the same as a real value of
             * 0.
             */
            private int userType;
            private int isGood;
            private int status;
            /**
             * An int that reads 0 when never set.
             */
            private int isAddCart;
            /**
             * A plain int count carried with the row; it reads 0 when never set.
             */
            private int number;
            /**
             * The prices stay strings, so sorting or summing them needs parsing, which fails on
             * null or non-numeric text.
             */
            private String couponAmount;
            private String couponFinalPrice;
            private String reservePrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public int getIsGood() {
                return isGood;
            }

            public void setIsGood(int isGood) {
                this.isGood = isGood;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIsAddCart() {
                return isAddCart;
            }

            public void setIsAddCart(int isAddCart) {
                this.isAddCart = isAddCart;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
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

            public String getReservePrice() {
                return reservePrice;
            }

            public void setReservePrice(String reservePrice) {
                this.reservePrice = reservePrice;
            }
        }
    }
}
