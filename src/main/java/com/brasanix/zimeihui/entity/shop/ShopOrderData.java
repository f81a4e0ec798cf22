/*
 * Holds an order summary in the inner result type: a coupons string, several double amounts, a
 * goods list, a list of OrderFullBean entries and an optional birthCoupons entry of the inner
 * birth type. Every amount is stored and returned as given. No getter sums or derives one amount
 * from another, and no relation between them is checked. Both result and birth are inner classes,
 * so a birth needs an enclosing result instance, and a result needs a ShopOrderData instance.
 */
package com.brasanix.zimeihui.entity.shop;

import com.brasanix.shop.bean.OrderFullBean;
import com.zallalin.shop.bean.OrderGoodBean;

import java.util.List;

public class ShopOrderData {

        /**
         * Null until setResult runs, so check it before reading any amount.
         */
        private result result;

        public result getResult() {
            return result;
        }

        public void setResult(result result) {
            this.result = result;
        }

        /**
         * Inner type with the same name as the field. Java resolves the type and the variable
         * separately.
         */
        public class result {
            /**
             * coupons is plain text, separate from birthCoupons, which is a structured birth
             * object.
             */
            private String coupons;
            /**
             * OrderFullBean is imported from com.brasanix.shop.bean while OrderGoodBean, used by
             * goodsList, comes from com.zallalin.shop.bean, so the two lists use types from
             * different packages.
             */
            private List<OrderFullBean> orderFullList;
            /**
             * shippingAmount, freightAmount and freeShippingAmount are independent doubles.
             * Setting one leaves the others unchanged.
             */
            private double shippingAmount;
            /**
             * Amounts are double, so 0.1 + 0.2 gives 0.30000000000000004; round before display or
             * equality checks.
             */
            private double payAmount;
            private double fullAmount;
            private double singleAmount;
            private double freeShippingAmount;
            private double freightAmount;
            private double goodsAmount;
            private double birthAmount;
            private double vipAmount;
            /**
             * goodsFullStr is stored text and is not derived from orderFullList.
             */
            private String goodsFullStr;
            /**
             * goodsList and orderFullList use bean types from com.zallalin.shop.bean and are null
             * until set.
             */
            private List<OrderGoodBean> goodsList;
            /**
             * Null when no birth entry has been set; getBirthCoupons returns it unchanged.
             */
            private birth birthCoupons;

            public String getCoupons() {
                return coupons;
            }

            public void setCoupons(String coupons) {
                this.coupons = coupons;
            }

            public List<OrderGoodBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<OrderGoodBean> goodsList) {
                this.goodsList = goodsList;
            }

            public birth getBirthCoupons() {
                return birthCoupons;
            }

            public void setBirthCoupons(birth birthCoupons) {
                this.birthCoupons = birthCoupons;
            }

            public List<OrderFullBean> getOrderFullList() {
                return orderFullList;
            }

            public void setOrderFullList(List<OrderFullBean> orderFullList) {
                this.orderFullList = orderFullList;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }

            public double getShippingAmount() {
                return shippingAmount;
            }

            public void setShippingAmount(double shippingAmount) {
                this.shippingAmount = shippingAmount;
            }

            public double getFullAmount() {
                return fullAmount;
            }

            public void setFullAmount(double fullAmount) {
                this.fullAmount = fullAmount;
            }

            public double getSingleAmount() {
                return singleAmount;
            }

            public void setSingleAmount(double singleAmount) {
                this.singleAmount = singleAmount;
            }

            public double getFreeShippingAmount() {
                return freeShippingAmount;
            }

            public void setFreeShippingAmount(double freeShippingAmount) {
                this.freeShippingAmount = freeShippingAmount;
            }

            public double getGoodsAmount() {
                return goodsAmount;
            }

            public void setGoodsAmount(double goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            public double getBirthAmount() {
                return birthAmount;
            }

            public void setBirthAmount(double birthAmount) {
                this.birthAmount = birthAmount;
            }

            public double getVipAmount() {
                return vipAmount;
            }

            public void setVipAmount(double vipAmount) {
                this.vipAmount = vipAmount;
            }

            public double getFreightAmount() {
                return freightAmount;
            }

            public void setFreightAmount(double freightAmount) {
                this.freightAmount = freightAmount;
            }

            public String getGoodsFullStr() {
                return goodsFullStr;
            }

            public void setGoodsFullStr(String goodsFullStr) {
                this.goodsFullStr = goodsFullStr;
            }

            /**
             * Entry with identity fields (code, batchCode, userId), value fields (discount, money,
             * limitMoney), a scope and two time fields. Every one of these is stored without
             * checks.
             */
            public class birth {

            private String endTime;
            /**
             * selected is a String, not a boolean, so the selection state is carried as text.
             */
            private String selected;
            private String name;
            private String userId;
            private String code;
            private String batchCode;
            private String type;
            private double discount;
            private double money;
            /**
             * strTime is a long while endTime is a String. The two times use different forms and
             * cannot be compared without converting one of them.
             */
            private long strTime;
            /**
             * goodsCode starts as "" rather than null, so a new entry returns "" from getGoodsCode
             * but null from getVirtualGoodsCode. setGoodsCode(null) still stores null.
             */
            private String goodsCode = "";
            private String virtualGoodsCode;
            /**
             * commissionAmount is text here, unlike the double commission fields in CartGoodsData.
             */
            private String commissionAmount;
            /**
             * limitMoney and scope are not range-checked, so negative values are stored as given.
             */
            private double limitMoney;
            private int scope;

            public String getCommissionAmount() {
                return commissionAmount;
            }

            public void setCommissionAmount(String commissionAmount) {
                this.commissionAmount = commissionAmount;
            }

            public String getVirtualGoodsCode() {
                return virtualGoodsCode;
            }

            public void setVirtualGoodsCode(String virtualGoodsCode) {
                this.virtualGoodsCode = virtualGoodsCode;
            }

            public int getScope() {
                return scope;
            }

            public void setScope(int scope) {
              this.scope = scope;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public double getLimitMoney() {
              return limitMoney;
            }

            public void setLimitMoney(double limitMoney) {
              this.limitMoney = limitMoney;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            public String getBatchCode() {
                return batchCode;
            }

            public void setBatchCode(String batchCode) {
                this.batchCode = batchCode;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public long getStrTime() {
                return strTime;
            }

            public void setStrTime(long strTime) {
                this.strTime = strTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
