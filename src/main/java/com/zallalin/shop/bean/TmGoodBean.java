/*
 * Holds product records as plain data: the outer bean wraps one result list, and each ResultBean
 * carries one item's fields, each with a getter and a setter and no further logic. Every field
 * except userType and smallImages is a String, so prices, rates, counts and times are kept as raw
 * text, and all parsing, comparison and formatting falls to callers. Both classes implement
 * Serializable, so a wrapper and its records can travel as one object graph through Java
 * serialization, provided the list instances passed in are themselves serializable.
 */
package com.zallalin.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 天猫好货Bean
 */
public class TmGoodBean implements Serializable {

    /**
     * Stays null until setResult is called, so callers need a null check as well as an empty check
     * before iterating.
     */
    private List<ResultBean> result;

    /**
     * Returns the stored reference itself rather than a copy, so adding or removing elements
     * through it changes this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Replaces the whole list at once; passing null clears it, and the given list is kept without
     * copying.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One product record. No setter validates its input or touches another field, so related
     * values, for instance a final price and a coupon price, agree only as far as the data that
     * filled them does.
     */
    public static class ResultBean implements Serializable{
        /**
         * Values go in and come out as received text; nothing in this class trims, parses or
         * checks format, and any field never set reads as null.
         */
        private String earnIncome;
        private String tbkComments;
        private String catLeafName;
        private String catName;
        private String freeShipment;
        /**
         * hGoodRate, hPayRate30 and iRfdRate are text, so a caller reading a value such as "98.5"
         * must parse it and cope with null or non-numeric input.
         */
        private String hGoodRate;
        private String hPayRate30;
        private String iRfdRate;
        private String itemUrl;
        /**
         * The start and end pairs from here down are independent strings; nothing keeps an end
         * after its start or fixes a format, so checking whether a window is open means parsing
         * both values first.
         */
        private String juOnlineEndTime;
        private String juOnlineStartTime;
        private String juPlayEndTime;
        private String juPlayStartTime;
        private String juPreShowEndTime;
        private String juPreShowStartTime;
        private String materialLibType;
        private String nick;
        /**
         * numIid and sellerId are held as text, so long or zero-padded identifiers pass through
         * unchanged, with no numeric overflow or lost digits.
         */
        private String numIid;
        private String pictUrl;
        /**
         * playInfo is a single opaque string; no part of it is split out into other fields.
         */
        private String playInfo;
        private String presaleDeposit;
        /**
         * presaleDiscountFeeText is stored as given and read back unchanged; the class builds no
         * text from the other presale fields.
         */
        private String presaleDiscountFeeText;
        private String presaleEndTime;
        private String presaleStartTime;
        private String presaleTailEndTime;
        private String presaleTailStartTime;
        private String provcity;
        /**
         * ratesum and volume are text, not counts, so sorting them as strings would put "9" after
         * "10".
         */
        private String ratesum;
        /**
         * Fields whose names end in Price are text too; to get the difference between, say,
         * "99.00" and "79.00", a caller parses both to reach 20.00 and must decide what to do when
         * either is null.
         */
        private String reservePrice;
        private String sellerId;
        private String shopDsr;
        private String title;
        private String tmallPlayActivityEndTime;
        private String tmallPlayActivityStartTime;
        /**
         * The only primitive field: it reads as 0 when never set, whereas the String fields read
         * as null, so 0 cannot be told apart from an absent value.
         */
        private int userType;
        private String volume;
        private String zkFinalPrice;
        private String couponFinalPrice;
        private String collectionId;
        /**
         * couponShareUrl and couponsharUrl further down are two separate fields with separate
         * accessors; writing one leaves the other as it was, so readers must use the same one the
         * data source fills.
         */
        private String couponShareUrl;
        private String prepay;
        /**
         * The only collection in the record; it may be null and is stored and returned without
         * copying.
         */
        private List<String> smallImages;
        private String couponAmount;
        private String couponStartTime;
        private String couponEndTime;
        private String couponsharUrl;
        /**
         * currentLevel, nextLevel and the two share price fields are four unrelated strings;
         * nothing here pairs a level with its price or orders current before next.
         */
        private String currentLevel;
        private String nextLevel;
        private String currentSharePrice;
        private String nextSharePrice;
        private String orderAction;
        private String recommendDesc;
        private String shareUrl;

        public String getEarnIncome() {
            return earnIncome;
        }

        /**
         * Like every setter here, it stores the argument as is, null included, and returns
         * nothing, so calls cannot be chained.
         */
        public void setEarnIncome(String earnIncome) {
            this.earnIncome = earnIncome;
        }

        public String getTbkComments() {
            return tbkComments;
        }

        public void setTbkComments(String tbkComments) {
            this.tbkComments = tbkComments;
        }

        public String getOrderAction() {
            return orderAction;
        }

        public void setOrderAction(String orderAction) {
            this.orderAction = orderAction;
        }

        public String getRecommendDesc() {
            return recommendDesc;
        }

        public void setRecommendDesc(String recommendDesc) {
            this.recommendDesc = recommendDesc;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getCurrentLevel() {
            return currentLevel;
        }

        public void setCurrentLevel(String currentLevel) {
            this.currentLevel = currentLevel;
        }

        public String getCurrentSharePrice() {
            return currentSharePrice;
        }

        public void setCurrentSharePrice(String currentSharePrice) {
            this.currentSharePrice = currentSharePrice;
        }

        public String getNextLevel() {
            return nextLevel;
        }

        public void setNextLevel(String nextLevel) {
            this.nextLevel = nextLevel;
        }

        public String getNextSharePrice() {
            return nextSharePrice;
        }

        public void setNextSharePrice(String nextSharePrice) {
            this.nextSharePrice = nextSharePrice;
        }

        public String getCatLeafName() {
            return catLeafName;
        }

        public void setCatLeafName(String catLeafName) {
            this.catLeafName = catLeafName;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public String getFreeShipment() {
            return freeShipment;
        }

        public void setFreeShipment(String freeShipment) {
            this.freeShipment = freeShipment;
        }

        /**
         * Accessor names capitalise the leading lowercase letter of the field name, so hGoodRate
         * is read with getHGoodRate.
         */
        public String getHGoodRate() {
            return hGoodRate;
        }

        public void setHGoodRate(String hGoodRate) {
            this.hGoodRate = hGoodRate;
        }

        public String getHPayRate30() {
            return hPayRate30;
        }

        public void setHPayRate30(String hPayRate30) {
            this.hPayRate30 = hPayRate30;
        }

        public String getIRfdRate() {
            return iRfdRate;
        }

        public void setIRfdRate(String iRfdRate) {
            this.iRfdRate = iRfdRate;
        }

        public String getItemUrl() {
            return itemUrl;
        }

        public void setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
        }

        public String getJuOnlineEndTime() {
            return juOnlineEndTime;
        }

        public void setJuOnlineEndTime(String juOnlineEndTime) {
            this.juOnlineEndTime = juOnlineEndTime;
        }

        public String getJuOnlineStartTime() {
            return juOnlineStartTime;
        }

        public void setJuOnlineStartTime(String juOnlineStartTime) {
            this.juOnlineStartTime = juOnlineStartTime;
        }

        public String getJuPlayEndTime() {
            return juPlayEndTime;
        }

        public void setJuPlayEndTime(String juPlayEndTime) {
            this.juPlayEndTime = juPlayEndTime;
        }

        public String getJuPlayStartTime() {
            return juPlayStartTime;
        }

        public void setJuPlayStartTime(String juPlayStartTime) {
            this.juPlayStartTime = juPlayStartTime;
        }

        public String getJuPreShowEndTime() {
            return juPreShowEndTime;
        }

        public void setJuPreShowEndTime(String juPreShowEndTime) {
            this.juPreShowEndTime = juPreShowEndTime;
        }

        public String getJuPreShowStartTime() {
            return juPreShowStartTime;
        }

        public void setJuPreShowStartTime(String juPreShowStartTime) {
            this.juPreShowStartTime = juPreShowStartTime;
        }

        public String getMaterialLibType() {
            return materialLibType;
        }

        public void setMaterialLibType(String materialLibType) {
            this.materialLibType = materialLibType;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getNumIid() {
            return numIid;
        }

        public void setNumIid(String numIid) {
            this.numIid = numIid;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public void setPictUrl(String pictUrl) {
            this.pictUrl = pictUrl;
        }

        public String getPlayInfo() {
            return playInfo;
        }

        public void setPlayInfo(String playInfo) {
            this.playInfo = playInfo;
        }

        public String getPresaleDeposit() {
            return presaleDeposit;
        }

        public void setPresaleDeposit(String presaleDeposit) {
            this.presaleDeposit = presaleDeposit;
        }

        public String getPresaleDiscountFeeText() {
            return presaleDiscountFeeText;
        }

        public void setPresaleDiscountFeeText(String presaleDiscountFeeText) {
            this.presaleDiscountFeeText = presaleDiscountFeeText;
        }

        public String getPresaleEndTime() {
            return presaleEndTime;
        }

        public void setPresaleEndTime(String presaleEndTime) {
            this.presaleEndTime = presaleEndTime;
        }

        public String getPresaleStartTime() {
            return presaleStartTime;
        }

        public void setPresaleStartTime(String presaleStartTime) {
            this.presaleStartTime = presaleStartTime;
        }

        public String getPresaleTailEndTime() {
            return presaleTailEndTime;
        }

        public void setPresaleTailEndTime(String presaleTailEndTime) {
            this.presaleTailEndTime = presaleTailEndTime;
        }

        public String getPresaleTailStartTime() {
            return presaleTailStartTime;
        }

        public void setPresaleTailStartTime(String presaleTailStartTime) {
            this.presaleTailStartTime = presaleTailStartTime;
        }

        public String getProvcity() {
            return provcity;
        }

        public void setProvcity(String provcity) {
            this.provcity = provcity;
        }

        public String getRatesum() {
            return ratesum;
        }

        public void setRatesum(String ratesum) {
            this.ratesum = ratesum;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public void setReservePrice(String reservePrice) {
            this.reservePrice = reservePrice;
        }

        public String getSellerId() {
            return sellerId;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public String getShopDsr() {
            return shopDsr;
        }

        public void setShopDsr(String shopDsr) {
            this.shopDsr = shopDsr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTmallPlayActivityEndTime() {
            return tmallPlayActivityEndTime;
        }

        public void setTmallPlayActivityEndTime(String tmallPlayActivityEndTime) {
            this.tmallPlayActivityEndTime = tmallPlayActivityEndTime;
        }

        public String getTmallPlayActivityStartTime() {
            return tmallPlayActivityStartTime;
        }

        public void setTmallPlayActivityStartTime(String tmallPlayActivityStartTime) {
            this.tmallPlayActivityStartTime = tmallPlayActivityStartTime;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * Any int is accepted, including negative values; no range is enforced.
         */
        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getZkFinalPrice() {
            return zkFinalPrice;
        }

        public void setZkFinalPrice(String zkFinalPrice) {
            this.zkFinalPrice = zkFinalPrice;
        }

        public String getCouponFinalPrice() {
            return couponFinalPrice;
        }

        public void setCouponFinalPrice(String couponFinalPrice) {
            this.couponFinalPrice = couponFinalPrice;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getCouponShareUrl() {
            return couponShareUrl;
        }

        /**
         * Sets couponShareUrl only; the similarly named couponsharUrl is untouched.
         */
        public void setCouponShareUrl(String couponShareUrl) {
            this.couponShareUrl = couponShareUrl;
        }

        public String getPrepay() {
            return prepay;
        }

        public void setPrepay(String prepay) {
            this.prepay = prepay;
        }

        /**
         * Hands back the stored list itself, so changes made through it show up in this record.
         */
        public List<String> getSmallImages() {
            return smallImages;
        }

        /**
         * Keeps the given reference, so later changes the caller makes to that list are visible
         * here.
         */
        public void setSmallImages(List<String> smallImages) {
            this.smallImages = smallImages;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponStartTime(String couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public String getCouponsharUrl() {
            return couponsharUrl;
        }

        /**
         * Sets couponsharUrl only; couponShareUrl keeps its own value.
         */
        public void setCouponsharUrl(String couponsharUrl) {
            this.couponsharUrl = couponsharUrl;
        }
    }
}
