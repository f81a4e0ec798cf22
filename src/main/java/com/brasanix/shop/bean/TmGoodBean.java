/*
 * Plain mutable storage for a list of item records, with no logic: a caller fills it through the
 * setters and later code reads the same objects back through the getters, with no validation,
 * copying or conversion in between. Both the outer type and its nested record type implement
 * Serializable, so a filled instance can be written with Java serialization provided the list
 * implementations used are serializable too. Neither type declares a serialVersionUID, so the
 * runtime computes one from the class shape, and adding, removing or retyping a field makes
 * previously serialized instances unreadable.
 */
package com.brasanix.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 第三方商品参数
 */

public class TmGoodBean implements Serializable {
    /**
     * Null until setResult is called. Null and an empty list are separate states, and readers must
     * handle both.
     */
    private List<ResultBean> result;


    /**
     * Returns the stored list itself, not a copy, so any holder that changes it changes it for
     * every other holder of this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the reference exactly as given, null included, so later changes to the caller's list
     * show through this bean.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One record per list entry. Every field starts as null, or 0 for userType, and stays so
     * unless its setter is called, so readers cannot tell a value that was never supplied from one
     * explicitly set to null. Each field has exactly one getter and one setter, and each of them
     * reads or writes that field directly with no side effects on other fields.
     */
    public static class ResultBean implements Serializable{


        /**
         * Apart from userType and smallImages, every field is a String, so fields whose names end
         * in Price, Amount or Rate hold text. Code that compares or adds them must parse them
         * itself and cope with null or unparsable text at that point.
         */
        private String numIid;
        private String title;
        private String nick;
        private String sellerId;
        private String pictUrl;
        private String shopDsr;
        private String shareUrl;
        /**
         * The only primitive field: it defaults to 0 and can never be null, so an absent value and
         * an explicit 0 look the same to readers.
         */
        private int userType;
        private String volume;
        private String couponAmount;
        private String ratesum;
        /**
         * These three names start with one lower-case letter followed by an upper-case one, and
         * their accessors (getHGoodRate, getIRfdRate, getHPayRate30) capitalize both. JavaBeans
         * introspection derives the property names HGoodRate, IRfdRate and HPayRate30 from such
         * accessors, while field-based access sees hGoodRate and the others. Renaming either the
         * field or the accessor changes which external key a mapper matches.
         */
        private String hGoodRate;
        private String iRfdRate;
        private String hPayRate30;
        private String freeShipment;
        private String prepay;
        private String catName;
        private String catLeafName;
        /**
         * The only collection-typed field. The setter stores and the getter returns the caller's
         * list by reference, so a reader that mutates the returned list alters this record. Null
         * and an empty list stay distinct.
         */
        private List<String> smallImages;
        private String provcity;
        private String tbkComments;
        /**
         * Each start and end value is kept as a separate unparsed string, and the same holds for
         * the tmallPlayActivity, presale, presaleTail and ju pairs below. Nothing here checks that
         * a start precedes its end or that both halves of a pair are present, so consumers
         * comparing them must parse and validate both.
         */
        private String couponStartTime;
        private String couponEndTime;
        private String tmallPlayActivityStartTime;
        private String tmallPlayActivityEndTime;
        private String reservePrice;
        private String zkFinalPrice;
        private String currentLevel;
        private String currentSharePrice;
        private String nextSharePrice;
        private String nextLevel;
        /**
         * couponShareUrl and couponsharUrl are two independent fields with their own accessors.
         * Setting one leaves the other untouched, and nothing in this class copies a value between
         * them.
         */
        private String couponShareUrl;
        private String couponsharUrl;
        private String materialLibType;
        private String presaleDeposit;
        private String presaleTailStartTime;
        private String presaleTailEndTime;
        private String presaleStartTime;
        private String presaleEndTime;
        private String presaleDiscountFeeText;
        private String couponFinalPrice;
        private String recommendDesc;
        private String itemUrl;
        private String orderAction;
        private String playInfo;
        private String juPlayStartTime;
        private String juPlayEndTime;
        private String juPreShowEndTime;
        private String juPreShowStartTime;
        private String juOnlineEndTime;
        private String juOnlineStartTime;
        private String earnIncome;
        private String collectionId;

        public String getNumIid() {
            return numIid;
        }

        public void setNumIid(String numIid) {
            this.numIid = numIid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getSellerId() {
            return sellerId;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public void setPictUrl(String pictUrl) {
            this.pictUrl = pictUrl;
        }

        public String getShopDsr() {
            return shopDsr;
        }

        public void setShopDsr(String shopDsr) {
            this.shopDsr = shopDsr;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Returns 0 when setUserType was never called.
         */
        public int getUserType() {
            return userType;
        }

        /**
         * Takes a primitive, so null cannot be passed here. A caller holding no value must skip
         * the call, which leaves the field at 0.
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

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getRatesum() {
            return ratesum;
        }

        public void setRatesum(String ratesum) {
            this.ratesum = ratesum;
        }

        public String getFreeShipment() {
            return freeShipment;
        }

        public void setFreeShipment(String freeShipment) {
            this.freeShipment = freeShipment;
        }

        public String getPrepay() {
            return prepay;
        }

        public void setPrepay(String prepay) {
            this.prepay = prepay;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public String getCatLeafName() {
            return catLeafName;
        }

        public void setCatLeafName(String catLeafName) {
            this.catLeafName = catLeafName;
        }

        public List<String> getSmallImages() {
            return smallImages;
        }

        public void setSmallImages(List<String> smallImages) {
            this.smallImages = smallImages;
        }

        public String getProvcity() {
            return provcity;
        }

        public void setProvcity(String provcity) {
            this.provcity = provcity;
        }

        public String getTbkComments() {
            return tbkComments;
        }

        public void setTbkComments(String tbkComments) {
            this.tbkComments = tbkComments;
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

        public String getTmallPlayActivityStartTime() {
            return tmallPlayActivityStartTime;
        }

        public void setTmallPlayActivityStartTime(String tmallPlayActivityStartTime) {
            this.tmallPlayActivityStartTime = tmallPlayActivityStartTime;
        }

        public String getTmallPlayActivityEndTime() {
            return tmallPlayActivityEndTime;
        }

        public void setTmallPlayActivityEndTime(String tmallPlayActivityEndTime) {
            this.tmallPlayActivityEndTime = tmallPlayActivityEndTime;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public void setReservePrice(String reservePrice) {
            this.reservePrice = reservePrice;
        }

        public String getZkFinalPrice() {
            return zkFinalPrice;
        }

        public void setZkFinalPrice(String zkFinalPrice) {
            this.zkFinalPrice = zkFinalPrice;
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

        public String getNextSharePrice() {
            return nextSharePrice;
        }

        public void setNextSharePrice(String nextSharePrice) {
            this.nextSharePrice = nextSharePrice;
        }

        public String getNextLevel() {
            return nextLevel;
        }

        public void setNextLevel(String nextLevel) {
            this.nextLevel = nextLevel;
        }



        public String getCouponShareUrl() {
            return couponShareUrl;
        }

        public void setCouponShareUrl(String couponShareUrl) {
            this.couponShareUrl = couponShareUrl;
        }

        /**
         * Reads only couponsharUrl; a value stored through setCouponShareUrl is not visible here.
         */
        public String getCouponsharUrl() {
            return couponsharUrl;
        }

        public void setCouponsharUrl(String couponsharUrl) {
            this.couponsharUrl = couponsharUrl;
        }

        public String getMaterialLibType() {
            return materialLibType;
        }

        public void setMaterialLibType(String materialLibType) {
            this.materialLibType = materialLibType;
        }



        public String getPresaleDeposit() {
            return presaleDeposit;
        }

        public void setPresaleDeposit(String presaleDeposit) {
            this.presaleDeposit = presaleDeposit;
        }

        public String getPresaleTailStartTime() {
            return presaleTailStartTime;
        }

        public void setPresaleTailStartTime(String presaleTailStartTime) {
            this.presaleTailStartTime = presaleTailStartTime;
        }

        public String getPresaleTailEndTime() {
            return presaleTailEndTime;
        }

        public void setPresaleTailEndTime(String presaleTailEndTime) {
            this.presaleTailEndTime = presaleTailEndTime;
        }

        public String getPresaleStartTime() {
            return presaleStartTime;
        }

        public void setPresaleStartTime(String presaleStartTime) {
            this.presaleStartTime = presaleStartTime;
        }

        public String getPresaleEndTime() {
            return presaleEndTime;
        }

        public void setPresaleEndTime(String presaleEndTime) {
            this.presaleEndTime = presaleEndTime;
        }

        public String getPresaleDiscountFeeText() {
            return presaleDiscountFeeText;
        }

        public void setPresaleDiscountFeeText(String presaleDiscountFeeText) {
            this.presaleDiscountFeeText = presaleDiscountFeeText;
        }

        public String getCouponFinalPrice() {
            return couponFinalPrice;
        }

        public void setCouponFinalPrice(String couponFinalPrice) {
            this.couponFinalPrice = couponFinalPrice;
        }

        public String getRecommendDesc() {
            return recommendDesc;
        }

        public void setRecommendDesc(String recommendDesc) {
            this.recommendDesc = recommendDesc;
        }

        public String getItemUrl() {
            return itemUrl;
        }

        public void setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
        }

        public String getOrderAction() {
            return orderAction;
        }

        public void setOrderAction(String orderAction) {
            this.orderAction = orderAction;
        }

        public String getPlayInfo() {
            return playInfo;
        }

        public void setPlayInfo(String playInfo) {
            this.playInfo = playInfo;
        }

        public String getJuPlayStartTime() {
            return juPlayStartTime;
        }

        public void setJuPlayStartTime(String juPlayStartTime) {
            this.juPlayStartTime = juPlayStartTime;
        }

        public String getJuPlayEndTime() {
            return juPlayEndTime;
        }

        public void setJuPlayEndTime(String juPlayEndTime) {
            this.juPlayEndTime = juPlayEndTime;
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

        /**
         * Accessor for hGoodRate. Its capitalization sets the bean property name that
         * introspection-based tools use, so change it only together with any external key mapping.
         */
        public String getHGoodRate() {
            return hGoodRate;
        }

        public void setHGoodRate(String hGoodRate) {
            this.hGoodRate = hGoodRate;
        }

        public String getIRfdRate() {
            return iRfdRate;
        }

        public void setIRfdRate(String iRfdRate) {
            this.iRfdRate = iRfdRate;
        }

        public String getHPayRate30() {
            return hPayRate30;
        }

        public void setHPayRate30(String hPayRate30) {
            this.hPayRate30 = hPayRate30;
        }



        public String getEarnIncome() {
            return earnIncome;
        }

        public void setEarnIncome(String earnIncome) {
            this.earnIncome = earnIncome;
        }

        public String getCollectionId() {
            return collectionId;
        }

        /**
         * Plain assignment like every setter in this record. The value is neither trimmed nor
         * checked, so an empty string is stored as is and stays distinct from null.
         */
        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }
    }
}
