/*
 * Describes one goods item through the nested type result. It is the only member of the otherwise
 * empty ShopGoodsData, so code refers to it as ShopGoodsData.result. The item holds a name,
 * descriptions, images, several prices and commissions, int flags and inventory counts. These are
 * private fields with getters and setters and are rendered as JSON by toString. Prices are split
 * across types: price and normalPrice are Strings, while the kill, market and minimum prices and
 * the commissions are doubles, so callers must convert before comparing them.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ShopGoodsData {

    /**
     * Implements Serializable so instances can pass through Java object serialization. Every field
     * is a String, int or double, all of which serialize without extra work.
     */
    public static class result implements Serializable {

        public String getNormalPrice() {
            return normalPrice;
        }

        public void setNormalPrice(String normalPrice) {
            this.normalPrice = normalPrice;
        }

        /**
         * Fields and their accessors are declared in scattered order; totalInventory and showImg,
         * for example, come after their getters. Java allows this within a class, so the order has
         * no effect on behaviour or parsing.
         */
        private int categoryCode;
        private double commissionAmount;
        private String imgUrl;
        private String showImgUrl;
        /**
         * isKill, isHot and isOut are int flags, not booleans. Each reads as 0 when its key is
         * absent.
         */
        private int isKill;
        private int isHot;
        private int isOut;
        private String keyWords;
        private String description;
        /**
         * price and normalPrice keep their text exactly as received. To do arithmetic they must be
         * parsed, e.g. Double.parseDouble("19.90") gives 19.9. That call throws on null or empty
         * input.
         */
        private String price;
        private String normalPrice;
        /**
         * The double prices and commissions default to 0.0 when their keys are absent, so a zero
         * may mean either a real zero or a missing value.
         */
        private double secondKillPrice;
        private double killCommissionAmount;
        private String goodsName;
        private double lowMarketPrice;
        private String sellingPointsDesc;
        private String virtualGoodsCode;
        private double minPrice;
        private double minCommission;

        public String getVirtualGoodsCode() {
            return virtualGoodsCode;
        }

        public void setVirtualGoodsCode(String virtualGoodsCode) {
            this.virtualGoodsCode = virtualGoodsCode;
        }

        /**
         * soldOutInventory and totalInventory are independent ints. Nothing here relates one to
         * the other, so any figure combining them must be computed by the caller.
         */
        private int soldOutInventory;

        public int getSoldOutInventory() {
            return soldOutInventory;
        }

        public void setSoldOutInventory(int soldOutInventory) {
            this.soldOutInventory = soldOutInventory;
        }

        public double getMinCommission() {
            return minCommission;
        }

        public void setMinCommission(double minCommission) {
            this.minCommission = minCommission;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public double getKillCommissionAmount() {
            return killCommissionAmount;
        }

        public void setKillCommissionAmount(double killCommissionAmount) {
            this.killCommissionAmount = killCommissionAmount;
        }

        public int getTotalInventory() {
            return totalInventory;
        }

        public void setTotalInventory(int totalInventory) {
            this.totalInventory = totalInventory;
        }

        private int totalInventory;

        public String getSellingPointsDesc() {
            return sellingPointsDesc;
        }

        public void setSellingPointsDesc(String sellingPointsDesc) {
            this.sellingPointsDesc = sellingPointsDesc;
        }

        public int getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(int categoryCode) {
            this.categoryCode = categoryCode;
        }

        public int getIsKill() {
            return isKill;
        }

        public void setIsKill(int isKill) {
            this.isKill = isKill;
        }

        public double getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(double commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getIsOut() {
            return isOut;
        }

        public void setIsOut(int isOut) {
            this.isOut = isOut;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public double getSecondKillPrice() {
            return secondKillPrice;
        }

        public void setSecondKillPrice(double secondKillPrice) {
            this.secondKillPrice = secondKillPrice;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getLowMarketPrice() {
            return lowMarketPrice;
        }

        public void setLowMarketPrice(double lowMarketPrice) {
            this.lowMarketPrice = lowMarketPrice;
        }

        public String getShowImgUrl() {
            return showImgUrl;
        }

        /**
         * showImg and showImgUrl are separate fields with separate accessors. Neither getter falls
         * back to the other, so a value set on one is not visible through the other.
         */
        public String getShowImg() {
            return showImg;
        }

        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public void setShowImgUrl(String showImgUrl) {
            this.showImgUrl = showImgUrl;
        }

        private String showImg;


        @Override
        public String toString() {
            // Serializes through the getters, so every property, including showImg and both
            // inventory counts, appears in the output.
            return JSON.toJSONString(this);
        }
    }
}
