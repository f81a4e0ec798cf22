/*
 * Holds a product's stock count, price range text and a commission amount, together with a list of
 * per-variant entries (ResultBean). Apart from a selection count, every ResultBean field is kept
 * as a string. There is no logic besides getInventory, which replaces an empty inventory with "0"
 * and stores that value back, so getInventory never returns null.
 */
package com.zallalin.shop.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 库存实体类
 */

public class ProductStorage {
    /**
     * stock is an int on the outer object, while the per-entry inventory figures below are
     * strings; this class does not link or reconcile the two.
     */
    private int stock;
    private String priceRange;
    private double smallCommissionAmount;

    public double getSmallCommissionAmount() {
        return smallCommissionAmount;
    }

    public void setSmallCommissionAmount(double smallCommissionAmount) {
        this.smallCommissionAmount = smallCommissionAmount;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * result is public and also has accessors, so callers may read or replace the list either way;
     * it stays null until something sets it.
     */
    public List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One entry per variant. Prices, commissions and inventories are held as text, so any
     * arithmetic requires the caller to parse them first.
     */
    public static class ResultBean {

        private String goodsCode;
        private String imgUrl;
        private String isOut;
        private String commissionAmount;
        private String inventory;
        /**
         * inventory, realInventory, availableInventory and soldOutInventory are independent
         * strings; only inventory gets a "0" fallback in its getter.
         */
        private String realInventory;
        private String specifications;
        private String virtualGoodsCode;
        private String availableInventory;
        private String price;
        private String seckillPrice;
        /**
         * selectNum starts at 1, so an entry never given a value counts as one selected unit; it
         * is the only field in the entry with a default.
         */
        private int selectNum = 1;
        private String isKill;
        private String soldOutInventory;
        private String goodsName;
        private String killCode;

        public String getRealInventory() {
            return realInventory;
        }

        public void setRealInventory(String realInventory) {
            this.realInventory = realInventory;
        }

        public String getKillCode() {
            return killCode;
        }

        public void setKillCode(String killCode) {
            this.killCode = killCode;
        }

        public int getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getVirtualGoodsCode() {
            return virtualGoodsCode;
        }

        public void setVirtualGoodsCode(String virtualGoodsCode) {
            this.virtualGoodsCode = virtualGoodsCode;
        }

        public String getIsOut() {
            return isOut;
        }

        public void setIsOut(String isOut) {
            this.isOut = isOut;
        }

        public String getPrice() {
            return price;
        }

        public String getSeckillPrice() {
            return seckillPrice;
        }

        public void setSeckillPrice(String seckillPrice) {
            this.seckillPrice = seckillPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSoldOutInventory() {
            return soldOutInventory;
        }

        public void setSoldOutInventory(String soldOutInventory) {
            this.soldOutInventory = soldOutInventory;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either case becomes "0". The
         * replacement is written into the field, which makes this getter change state. A value
         * made only of spaces is not empty and is returned unchanged.
         */
        public String getInventory() {
            if (TextUtils.isEmpty(inventory)) {
                inventory = "0";
            }
            return inventory;
        }

        /**
         * A null or empty value is accepted here and only turned into "0" on the next getInventory
         * call.
         */
        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getIsKill() {
            return isKill;
        }

        public void setIsKill(String isKill) {
            this.isKill = isKill;
        }


        public String getAvailableInventory() {
            return availableInventory;
        }

        public void setAvailableInventory(String availableInventory) {
            this.availableInventory = availableInventory;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
