/*
 * Models a paged goods list: paging values sit on the outer class and result holds one entry per
 * product with prices, commissions, images, inventory and int flags. Entries are plain getter and
 * setter records except getPrice, which builds its text from minPrice through
 * ImageUrlUtils.formatPrice. Numeric fields read 0 when the payload omits them.
 */
package com.brasanix.shop.bean;

import com.brasanix.tools.util.ImageUrlUtils;
import java.util.List;

public class ShopGoodsData {
    /**
     * limit and page are strings while total is an int, so a page count such as 45 items at limit
     * "20" giving 3 pages needs limit parsed before dividing and rounding up.
     */
    private String limit;
    private String page;
    /**
     * Field and element type share the name result; the accessors spell the type
     * ShopGoodsData.result, which names the same nested class.
     */
    private List<result> result;
    private int total;

    public String getLimit() {
        return limit;
    }

    public String getPage() {
        return page;
    }

    public List<ShopGoodsData.result> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setResult(List<ShopGoodsData.result> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so entries can be created without an outer ShopGoodsData instance.
     */
    public static class result {
        private int categoryCode;
        private double commissionAmount;
        private String description;
        private String goodsName;
        private String imgUrl;
        /**
         * isHot, isKill and isOut are int flags, not booleans, so any integer the payload sends is
         * stored unchanged.
         */
        private int isHot;
        private int isKill;
        private int isOut;
        private String keyWords;
        /**
         * Kept apart from commissionAmount; this class never picks between the two, so the reader
         * decides which one applies.
         */
        private double killCommissionAmount;
        private double lowMarketPrice;
        private double minCommission;
        /**
         * A primitive double that starts at 0.0, so an entry without it still reaches formatPrice
         * with 0.0.
         */
        private double minPrice;
        private String price;
        private double secondKillPrice;
        private String sellingPointsDesc;
        /**
         * showImg, showImgUrl and imgUrl are three independent image strings; nothing here falls
         * back from one to another.
         */
        private String showImg;
        private String showImgUrl;
        /**
         * soldOutInventory and totalInventory are separate ints; a remaining count, e.g. 100 - 40
         * = 60, is not derived in this class and must be computed by the reader.
         */
        private int soldOutInventory;
        private int totalInventory;
        private String virtualGoodsCode;

        public int getCategoryCode() {
            return categoryCode;
        }

        public double getCommissionAmount() {
            return commissionAmount;
        }

        public String getDescription() {
            return description;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsKill() {
            return isKill;
        }

        public int getIsOut() {
            return isOut;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public double getKillCommissionAmount() {
            return killCommissionAmount;
        }

        public double getLowMarketPrice() {
            return lowMarketPrice;
        }

        public double getMinCommission() {
            return minCommission;
        }

        public double getMinPrice() {
            return minPrice;
        }

        // The displayed price is derived from minPrice, not from the price field
        public String getPrice() {
            // formatPrice runs on every call, so the text is rebuilt from minPrice each time
            // rather than cached.
            String p = ImageUrlUtils.formatPrice(minPrice);

            return p;
        }

        public double getSecondKillPrice() {
            return secondKillPrice;
        }

        public String getSellingPointsDesc() {
            return sellingPointsDesc;
        }

        public String getShowImg() {
            return showImg;
        }

        public String getShowImgUrl() {
            return showImgUrl;
        }

        public int getSoldOutInventory() {
            return soldOutInventory;
        }

        public int getTotalInventory() {
            return totalInventory;
        }

        public String getVirtualGoodsCode() {
            return virtualGoodsCode;
        }

        public void setCategoryCode(int categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCommissionAmount(double commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsKill(int isKill) {
            this.isKill = isKill;
        }

        public void setIsOut(int isOut) {
            this.isOut = isOut;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public void setKillCommissionAmount(double killCommissionAmount) {
            this.killCommissionAmount = killCommissionAmount;
        }

        public void setLowMarketPrice(double lowMarketPrice) {
            this.lowMarketPrice = lowMarketPrice;
        }

        public void setMinCommission(double minCommission) {
            this.minCommission = minCommission;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSecondKillPrice(double secondKillPrice) {
            this.secondKillPrice = secondKillPrice;
        }

        public void setSellingPointsDesc(String sellingPointsDesc) {
            this.sellingPointsDesc = sellingPointsDesc;
        }

        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public void setShowImgUrl(String showImgUrl) {
            this.showImgUrl = showImgUrl;
        }

        public void setSoldOutInventory(int soldOutInventory) {
            this.soldOutInventory = soldOutInventory;
        }

        public void setTotalInventory(int totalInventory) {
            this.totalInventory = totalInventory;
        }

        public void setVirtualGoodsCode(String virtualGoodsCode) {
            this.virtualGoodsCode = virtualGoodsCode;
        }
    }
}
