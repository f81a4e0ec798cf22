/*
 * Holds a cart: a total price, a commission total, a checked count and two lists of line items of
 * the inner result type. Money fields are stored as double. getCommissionPrice and the line-item
 * price getters return them as text through CommonUtils.formatNumber, while getPrice returns the
 * raw double. Each line item carries quantities, seckill fields and int flags. Because result is
 * an inner, non-static class, a line item can only be created through an enclosing CartGoodsData
 * instance.
 */
package com.brasanix.zimeihui.entity.shop;

import android.text.TextUtils;

import com.brasanix.zimeihui.helper.CommonUtils;

import java.util.List;

public class CartGoodsData {

    /**
     * price and result are public as well as having accessors, so code can change them without
     * calling the setters. Both routes write the same field.
     */
    public double price;
    private double commissionPrice;
    private int checkNum;
    public List<result> result;
    private List<result> cartOutResult;

    public List<result> getCartOutResult() {
        return cartOutResult;
    }

    public void setCartOutResult(List<result> cartOutResult) {
        this.cartOutResult = cartOutResult;
    }

    public List<result> getResult() {
        return result;
    }

    public void setResult(List<result> result) {
        this.result = result;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns formatted text rather than the double given to setCommissionPrice, so the getter and
     * setter types differ. The exact text depends on CommonUtils.formatNumber.
     */
    public String getCommissionPrice() {
        return CommonUtils.formatNumber(commissionPrice) ;
    }

    public void setCommissionPrice(double commissionPrice) {
        this.commissionPrice = commissionPrice;
    }


    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    /**
     * Lower-case inner type shared by both lists. The field result and the type result can coexist
     * because Java keeps type names and variable names apart.
     */
    public class result  {

        private String imgUrl;
        private String virtualGoodsCode;
        private String goodsCode;
        private String goodsName;
        private int num;
        /**
         * check, isOut and isKill are ints rather than booleans, and this class gives them no
         * meaning beyond the stored value.
         */
        private int check;
        private double sellingPrice;
        private double secondKillPrice;
        /**
         * availableInventory is a String while killInventory and limitNumber are ints, so
         * comparing inventory against them requires parsing it first.
         */
        private String availableInventory;
        private double commissionAmount;
        private int isOut;
        private int isKill;
        private int killInventory;
        private String killCode;
        private int limitNumber;

        public String getCommissionAmount() {
            return CommonUtils.formatNumber(commissionAmount);
        }

        public void setCommissionAmount(double commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public int getLimitNumber() {
            return limitNumber;
        }

        public void setLimitNumber(int limitNumber) {
            this.limitNumber = limitNumber;
        }

        public String getKillCode() {
            // Returns "" for both null and empty, so callers can concatenate or compare the code
            // without a null check.
            if(TextUtils.isEmpty(killCode))return "";
            return killCode;
        }

        public void setKillCode(String killCode) {
            this.killCode = killCode;
        }

        public int getIsKill() {
            return isKill;
        }

        public void setIsKill(int isKill) {
            this.isKill = isKill;
        }

        public int getKillInventory() {
            return killInventory;
        }

        public void setKillInventory(int killInventory) {
            this.killInventory = killInventory;
        }

        public String getSecondKillPrice() {
            return CommonUtils.formatNumber(secondKillPrice);
        }

        public void setSecondKillPrice(double secondKillPrice) {
            this.secondKillPrice = secondKillPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getSellingPrice() {
            return CommonUtils.formatNumber(sellingPrice) ;
        }

        public void setSellingPrice(double sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getVirtualGoodsCode() {
            return virtualGoodsCode;
        }

        public void setVirtualGoodsCode(String virtualGoodsCode) {
            this.virtualGoodsCode = virtualGoodsCode;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Declared among the methods rather than with the other fields. Its position has no effect
         * on behaviour, and it is null until set.
         */
        private String specifications;

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getAvailableInventory() {
            return availableInventory;
        }

        public void setAvailableInventory(String availableInventory) {
            this.availableInventory = availableInventory;
        }


        public int getIsOut() {
            return isOut;
        }

        public void setIsOut(int isOut) {
            this.isOut = isOut;
        }
    }



}
