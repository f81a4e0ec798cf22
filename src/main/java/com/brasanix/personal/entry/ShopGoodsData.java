/*
 * Holds one page of a goods listing. A total count, a limit and a page number sit alongside a list
 * of item beans of the nested class named result. Each item keeps names, description, keywords,
 * several price and commission doubles, inventory counts, int flags and image strings. Most
 * accessors store or return their field unchanged. getPrice is the exception: it builds its string
 * from minPrice by calling ImageUrlUtils.formatPrice, so a getter-based serialiser writes a
 * formatted value under the price key.
 */
package com.brasanix.personal.entry;

import com.brasanix.tools.util.ImageUrlUtils;

import java.util.List;

public class ShopGoodsData {

    /**
     * total is an int, but limit and page are strings, so computing a page count needs parsing
     * first. For example, a total of 45 with a limit of "20" needs Integer.parseInt and a
     * rounded-up division to give 3 pages.
     */
    private int total;
    private String limit;
    private String page;
    /**
     * The field and the nested item class share the lowercase name result. Inside this class the
     * type List<result> refers to the nested class, not to the field. The list stays null when
     * nothing was set.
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
     * One goods item in the listing. Its int flags isKill, isHot and isOut are not interpreted
     * here and read 0 when never set.
     */
    public static class result {

        private String goodsName;
        private String description;
        private String keyWords;
        private double secondKillPrice;
        private int categoryCode;
        private int isKill;
        private double commissionAmount;
        private String imgUrl;
        private int isOut;
        private String price;
        private int isHot;
        private double killCommissionAmount;
        private String virtualGoodsCode;
        /**
         * totalInventory and soldOutInventory are stored separately, and nothing here derives the
         * remaining stock from them.
         */
        private int totalInventory;
        private double lowMarketPrice;
        private String sellingPointsDesc;
        private double minCommission;
        private double minPrice;
        private int soldOutInventory;
        /**
         * showImg and showImgUrl are independent fields with their own accessors. Setting one
         * leaves the other unchanged.
         */
        private String showImg;

        public String getShowImgUrl() {
            return showImgUrl;
        }

        /**
         * Declared after its getter, which Java allows. The getter returns this field whether or
         * not setShowImgUrl has been called, and gives null when it has not.
         */
        private String showImgUrl;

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

        // The displayed price is the formatted minimum price, not the stored price field.
        public String getPrice() {
            // minPrice is a primitive double that reads as 0.0 when never set, so an item without
            // a minimum price still passes 0.0 to formatPrice. The string returned is whatever
            // formatPrice produces for that value.
            return ImageUrlUtils.formatPrice(minPrice);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * secondKillPrice and killCommissionAmount are plain doubles alongside minPrice, and
         * getPrice does not use them.
         */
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
