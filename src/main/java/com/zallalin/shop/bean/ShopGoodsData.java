/*
 * Holds one page of shop goods: total, limit and page describe the paging and result lists the
 * goods, with limit and page kept as Strings while total is an int. Each entry in result is a flat
 * property holder whose getters return stored values, except getPrice, which derives its text from
 * minPrice through ImageUrlUtils.formatNumber.
 */
package com.zallalin.shop.bean;

import com.brasanix.tools.util.ImageUrlUtils;

import java.util.List;

public class ShopGoodsData {

    private int total;
    private String limit;
    private String page;
    /**
     * Null until setResult is called, so callers must check it before iterating.
     */
    private List<result> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<result> getResult() {
        return result;
    }

    public void setResult(List<result> result) {
        this.result = result;
    }

    /**
     * One goods entry; the class name is lowercase and matches the field name result, so inside
     * ShopGoodsData the word result names both the type and the list.
     */
    public static class result {
        private String goodsName;
        /**
         * Prices and commissions are doubles defaulting to 0.0, so an unset price reads as zero
         * rather than as missing.
         */
        private double lowMarketPrice;
        private String description;
        private String keyWords;
        private String imgUrl;
        /**
         * showImg and showImgUrl are separate Strings with no link between them; setting one does
         * not change the other, and imgUrl is a third, independent image field.
         */
        private String showImg;
        private String showImgUrl;

        private int categoryCode;
        /**
         * isKill, isOut and isHot are int flags defaulting to 0; nothing here restricts them to 0
         * or 1.
         */
        private int isKill;
        private int isOut;
        private int isHot;
        /**
         * totalInventory and soldOutInventory are stored independently; no check keeps the
         * sold-out count at or below the total.
         */
        private int totalInventory;
        private int soldOutInventory;
        /**
         * secondKillPrice and killCommissionAmount sit alongside minPrice and commissionAmount;
         * none of these is derived from another here.
         */
        private double secondKillPrice;
        private double minPrice;
        private double minCommission;
        private double commissionAmount;
        private double killCommissionAmount;
        private String virtualGoodsCode;
        private String sellingPointsDesc;
        private String price;

        public String getShowImgUrl() {
            return showImgUrl;
        }

        public String getShowImg() {
            return showImg;
        }

        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public void setShowImgUrl(String showImgUrl) {
            this.showImgUrl = showImgUrl;
        }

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

        public String getVirtualGoodsCode() {
            return virtualGoodsCode;
        }

        public void setVirtualGoodsCode(String virtualGoodsCode) {
            this.virtualGoodsCode = virtualGoodsCode;
        }

        public int getTotalInventory() {
            return totalInventory;
        }

        public void setTotalInventory(int totalInventory) {
            this.totalInventory = totalInventory;
        }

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

        // 价格由最低价格式化得到
        public String getPrice() {
            // The result follows minPrice, so setMinPrice(12.5) changes what this returns; the
            // formatting itself is done by ImageUrlUtils.formatNumber.
            return ImageUrlUtils.formatNumber(minPrice);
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
    }

}
