/*
 * Holds the data for an order fill: a ResultBean with a province, many amounts, goods groups, a
 * list of OrderFullBean entries and one separate OrderFullBean in coupons. Values go in through
 * setters and come back unchanged, except goodsAmount, which reads as "0" when unset. Amounts mix
 * double and String types, so callers must parse payAmount and goodsAmount themselves.
 */
package com.zallalin.shop.bean;

import com.brasanix.shop.bean.OrderFullBean;
import android.text.TextUtils;

import java.util.List;

public class FxFillOrderData {

    /**
     * Null until setResult is called.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Unset double fields read as 0.0, and unset String and list fields read as null; only
     * getGoodsAmount substitutes a value.
     */
    public static class ResultBean {

        private String province;
        private double shippingAmount;
        private double freightAmount;
        /**
         * A String, not a boolean; no set of allowed values is checked here.
         */
        private String isGiftPacksOrder;
        /**
         * Stored as text, unlike most amounts here; getPayAmount returns null when unset.
         */
        private String payAmount;
        private String goodsAmount;
        private double birthAmount;
        private String calcSta;
        private String goodsFullStr;
        /**
         * The doubles here have no checks, so a negative or NaN value passes through unchanged.
         */
        private double amountIf;
        private double frAmount;
        private double noCouponsAmount;
        /**
         * Each entry groups packed goods with their pack shipping amount.
         */
        private List<GoodsListBean> goodsList;
        /**
         * The getter returns the stored list itself, so changes a caller makes to it show here.
         */
        private List<OrderFullBean> orderFullList;
        private double singleAmount;
        private double fullAmount;
        /**
         * A single OrderFullBean, separate from orderFullList.
         */
        private OrderFullBean coupons;
        private double vipAmount;

        public double getVipAmount() {
            return vipAmount;
        }

        public void setVipAmount(double vipAmount) {
            this.vipAmount = vipAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        /**
         * TextUtils.isEmpty covers both null and "", so both return "0", while "12.5" comes back
         * as is.
         */
        public String getGoodsAmount() {
            if(TextUtils.isEmpty(goodsAmount)){
                return "0";
            }
            return goodsAmount;
        }

        public void setGoodsAmount(String goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public String getCalcSta() {
            return calcSta;
        }

        public void setCalcSta(String calcSta) {
            this.calcSta = calcSta;
        }

        public String getGoodsFullStr() {
            return goodsFullStr;
        }

        public void setGoodsFullStr(String goodsFullStr) {
            this.goodsFullStr = goodsFullStr;
        }

        public double getAmountIf() {
            return amountIf;
        }

        public void setAmountIf(double amountIf) {
            this.amountIf = amountIf;
        }

        public double getFrAmount() {
            return frAmount;
        }

        public void setFrAmount(double frAmount) {
            this.frAmount = frAmount;
        }

        public double getNoCouponsAmount() {
            return noCouponsAmount;
        }

        public void setNoCouponsAmount(double noCouponsAmount) {
            this.noCouponsAmount = noCouponsAmount;
        }

        public double getShippingAmount() {
            return shippingAmount;
        }

        public void setShippingAmount(double shippingAmount) {
            this.shippingAmount = shippingAmount;
        }

        public double getSingleAmount() {
            return singleAmount;
        }

        public void setSingleAmount(double singleAmount) {
            this.singleAmount = singleAmount;
        }

        public double getFullAmount() {
            return fullAmount;
        }

        public void setFullAmount(double fullAmount) {
            this.fullAmount = fullAmount;
        }

        public OrderFullBean getCoupons() {
            return coupons;
        }

        public void setCoupons(OrderFullBean coupons) {
            this.coupons = coupons;
        }

        public double getBirthAmount() {
            return birthAmount;
        }

        public void setBirthAmount(double birthAmount) {
            this.birthAmount = birthAmount;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public double getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(double freightAmount) {
            this.freightAmount = freightAmount;
        }

        public String getIsGiftPacksOrder() {
            return isGiftPacksOrder;
        }

        public void setIsGiftPacksOrder(String isGiftPacksOrder) {
            this.isGiftPacksOrder = isGiftPacksOrder;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public List<OrderFullBean> getOrderFullList() {
            return orderFullList;
        }

        public void setOrderFullList(List<OrderFullBean> orderFullList) {
            this.orderFullList = orderFullList;
        }

        /**
         * Pairs a packList of OrderGoodBean items with its packShippingAmount.
         */
        public static class GoodsListBean {

            private double packShippingAmount;
            private List<OrderGoodBean> packList;

            /**
             * Read as a double even though the setter accepts only an int.
             */
            public double getPackShippingAmount() {
                return packShippingAmount;
            }

            /**
             * Takes an int that is widened into the double field, so 8 is stored as 8.0 and a
             * fractional value cannot be set here.
             */
            public void setPackShippingAmount(int packShippingAmount) {
                this.packShippingAmount = packShippingAmount;
            }

            public List<OrderGoodBean> getPackList() {
                // Returns the stored list, or null if it was never set.
                return packList;
            }

            public void setPackList(List<OrderGoodBean> packList) {
                this.packList = packList;
            }


        }
    }
}
