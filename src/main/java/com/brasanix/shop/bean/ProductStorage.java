/*
 * Holds the storage options of a product: a stock count, a price range text, a small commission
 * amount and a list of ResultBean entries, one per option. Each entry keeps its name, prices,
 * inventories, codes, flags and image as strings exactly as received, plus a selected quantity
 * kept on the client. Only two members do more than store a value: getInventory defaults a missing
 * inventory to "0", and selectNum starts at 1.
 */
package com.brasanix.shop.bean;

import android.text.TextUtils;

import java.util.List;

public class ProductStorage  {

    private double smallCommissionAmount;
    private int stock;
    private String priceRange;
    /**
     * Public as well as reachable through getResult and setResult, so code may read or replace the
     * list either way; it stays null until set.
     */
    public List<ResultBean> result;


    public String getPriceRange() {
        return priceRange;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public double getSmallCommissionAmount() {
        return smallCommissionAmount;
    }

    public int getStock() {
        return stock;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setSmallCommissionAmount(double smallCommissionAmount) {
        this.smallCommissionAmount = smallCommissionAmount;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Static nested, so it can be built without a ProductStorage instance. Prices, inventories and
     * flags are all strings here, so callers must parse them before any arithmetic or comparison.
     */
    public static class ResultBean {

        private String goodsName;
        private String availableInventory;
        private String seckillPrice;
        private String specifications;
        private String killCode;
        private String price;
        private String realInventory;
        private String inventory;
        private String goodsCode;
        private String isKill;
        private String soldOutInventory;
        private String virtualGoodsCode;
        private String imgUrl;
        private String commissionAmount;
        private String isOut;

        public String getIsOut() {
            return isOut;
        }

        public void setIsOut(String isOut) {
            this.isOut = isOut;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        //选择的数量
        private int selectNum =1;

        public int getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getAvailableInventory() {
            return availableInventory;
        }

        public String getSeckillPrice() {
            return seckillPrice;
        }

        public String getSpecifications() {
            return specifications;
        }

        /**
         * Unlike OrderGoodBean.getKillCode, this returns the field as stored, so it can be null.
         */
        public String getKillCode() {
            return killCode;
        }

        public String getPrice() {
            return price;
        }

        public String getRealInventory() {
            return realInventory;
        }

        /**
         * A null or empty inventory is replaced by "0" and the replacement is written back to the
         * field, so from then on the field itself holds "0"; any other value passes through
         * unchanged.
         */
        public String getInventory() {
            if(TextUtils.isEmpty(inventory))
                inventory = "0";
            return inventory;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getIsKill() {
            return isKill;
        }

        public String getSoldOutInventory() {
            return soldOutInventory;
        }

        public String getVirtualGoodsCode() {
            return virtualGoodsCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setAvailableInventory(String availableInventory) {
            this.availableInventory = availableInventory;
        }

        public void setSeckillPrice(String seckillPrice) {
            this.seckillPrice = seckillPrice;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public void setKillCode(String killCode) {
            this.killCode = killCode;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRealInventory(String realInventory) {
            this.realInventory = realInventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setIsKill(String isKill) {
            this.isKill = isKill;
        }

        public void setSoldOutInventory(String soldOutInventory) {
            this.soldOutInventory = soldOutInventory;
        }

        public void setVirtualGoodsCode(String virtualGoodsCode) {
            this.virtualGoodsCode = virtualGoodsCode;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
