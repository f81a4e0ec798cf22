/*
 * Holds one page of records, each a ResultBean of item, coupon, shop and timing fields, together
 * with the paging numbers limit, page and total. The class does no work of its own: each getter
 * returns what its setter last stored, the list is kept by reference, and nothing is parsed or
 * checked. Every record field except the two coupon counts is a String, so prices, rates and times
 * reach callers as raw text.
 */
package com.brasanix.shop.bean;

import java.util.List;

/**
 * 佣金管理
 */
public class CommissionData {

    /**
     * The paging numbers default to 0 when never set, so a caller dividing by limit must guard
     * that case.
     */
    private int limit;
    private int page;
    /**
     * Nothing ties total to result.size(). For example, a list of 20 entries can come with total
     * 45, and ceiling division (45 + 19) / 20 gives 3 pages.
     */
    private int total;
    /**
     * Null until set. The setter stores the caller's own list, so later changes to that list show
     * through getResult.
     */
    private List<ResultBean> result;

    /**
     * Accessors for the paging fields and the list, in name order; they add no checks.
     */
    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One record of the list. Its fields are independent and no derived values are kept in step,
     * so setting one never updates another.
     */
    public static class ResultBean {

        /**
         * Brand, category and collection identifiers and names are kept as text exactly as
         * received.
         */
        private String brandId;
        private String brandName;
        private String cancelGoodTime;
        private String catLeafName;
        private String catName;
        private String category;
        private String clickUrl;
        private String collectDbId;
        private String collectDbName;
        /**
         * commission is a string. Parse it before computing with it, and expect null when it was
         * never set.
         */
        private String commission;
        /**
         * Coupon amount and final price are both text; couponFinalPrice is stored as given, not
         * computed here from a price and couponAmount.
         */
        private String couponAmount;
        private String couponClickUrl;
        /**
         * Coupon start and end times are strings with no format check. Compare them as text only
         * if both use one fixed-width layout, since "9:00" sorts after "10:00".
         */
        private String couponEndTime;
        private String couponFinalPrice;
        private String couponInfo;
        /**
         * couponRemainCount and couponTotalCount are the only ints among the record fields. They
         * read 0 until set, so a 0 cannot show whether a count was absent.
         */
        private int couponRemainCount;
        private String couponStartTime;
        private int couponTotalCount;
        /**
         * createBy, createTime, updateBy and updateTime are kept as plain strings with no format
         * check.
         */
        private String createBy;
        private String createTime;
        /**
         * Event times, like every other field here ending in Time, are strings with no parsing.
         */
        private String eventEndTime;
        private String eventStartTime;
        private String freeShipment;
        /**
         * The rate fields hgoodRate, hpayRate30, irfdRate, tkRate and zmhRate are text. As
         * strings, "9.5" sorts after "10.0", so parse them before ranking by them.
         */
        private String hgoodRate;
        private String hpayRate30;
        /**
         * id is a String here, unlike the int id in BrandDetailBean, so ids from the two beans
         * compare only after conversion.
         */
        private String id;
        /**
         * imgsInfo, smallImages and tbkSmallImages are each one string; any list they carry has to
         * be split by the reader.
         */
        private String imgsInfo;
        private String irfdRate;
        /**
         * isGood, isPrepay and isShelf are strings, not booleans, so a check must compare text,
         * and null means the value was never set.
         */
        private String isGood;
        private String isPrepay;
        private String isShelf;
        private String itemUrl;
        /**
         * The ju start and end pairs, like the presale and tmallPlayActivity pairs below, are
         * unparsed strings; nothing checks that a start comes before its end.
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
         * numIid is text, so leading zeros and values beyond the long range survive as given.
         */
        private String numIid;
        private String offShelfTime;
        private String onShelfTime;
        /**
         * pictUrl and tbkPictUrl, like the other fields ending in Url, are strings that nothing
         * here checks as links.
         */
        private String pictUrl;
        private String playInfo;
        /**
         * The presale deposit and discount text are stored raw; the deposit needs parsing before
         * any arithmetic.
         */
        private String presaleDeposit;
        private String presaleDiscountFeeText;
        private String presaleEndTime;
        private String presaleStartTime;
        private String presaleTailEndTime;
        private String presaleTailStartTime;
        /**
         * provcity, nick, shopTitle and shopDsr are plain text; shopDsr is not held as a number.
         */
        private String provcity;
        private String ratesum;
        /**
         * reservePrice, zkFinalPrice and zkFinalPriceWap are separate strings. None is derived
         * from another, so they can disagree.
         */
        private String reservePrice;
        private String sellerId;
        private String setGoodTime;
        private String shopDsr;
        private String shopTitle;
        private String smallImages;
        /**
         * sortVal is text, so sorting records by it as strings puts "10" before "9"; convert it to
         * a number first.
         */
        private String sortVal;
        private String status;
        private String tbkPictUrl;
        private String tbkSmallImages;
        private String title;
        private String tkRate;
        private String tmallPlayActivityEndTime;
        private String tmallPlayActivityStartTime;
        /**
         * type, status, userType and materialLibType are held as strings, so comparisons must
         * match the text exactly, case included.
         */
        private String type;
        private String updateBy;
        private String updateTime;
        private String userType;
        /**
         * volume and zmhVolume are text, so summing them means parsing each one and handling null.
         */
        private String volume;
        private String zkFinalPrice;
        private String zkFinalPriceWap;
        private String zmhCategoryId;
        private String zmhCategoryName;
        private String zmhRate;
        private String zmhVolume;

        /**
         * The getters start here and run in name order. Each returns its field unchanged,
         * including null for strings never set.
         */
        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getCancelGoodTime() {
            return cancelGoodTime;
        }

        public String getCatLeafName() {
            return catLeafName;
        }

        public String getCatName() {
            return catName;
        }

        public String getCategory() {
            return category;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public String getCollectDbId() {
            return collectDbId;
        }

        public String getCollectDbName() {
            return collectDbName;
        }

        public String getCommission() {
            return commission;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getCouponClickUrl() {
            return couponClickUrl;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public String getCouponFinalPrice() {
            return couponFinalPrice;
        }

        public String getCouponInfo() {
            return couponInfo;
        }

        /**
         * Returns 0 when the count was never set.
         */
        public int getCouponRemainCount() {
            return couponRemainCount;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        /**
         * Returns 0 when unset, like couponRemainCount.
         */
        public int getCouponTotalCount() {
            return couponTotalCount;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEventEndTime() {
            return eventEndTime;
        }

        public String getEventStartTime() {
            return eventStartTime;
        }

        public String getFreeShipment() {
            return freeShipment;
        }

        public String getHgoodRate() {
            return hgoodRate;
        }

        public String getHpayRate30() {
            return hpayRate30;
        }

        /**
         * Returns the String id; a caller wanting a number must parse it and handle null.
         */
        public String getId() {
            return id;
        }

        public String getImgsInfo() {
            return imgsInfo;
        }

        public String getIrfdRate() {
            return irfdRate;
        }

        public String getIsGood() {
            return isGood;
        }

        public String getIsPrepay() {
            return isPrepay;
        }

        public String getIsShelf() {
            return isShelf;
        }

        public String getItemUrl() {
            return itemUrl;
        }

        public String getJuOnlineEndTime() {
            return juOnlineEndTime;
        }

        public String getJuOnlineStartTime() {
            return juOnlineStartTime;
        }

        public String getJuPlayEndTime() {
            return juPlayEndTime;
        }

        public String getJuPlayStartTime() {
            return juPlayStartTime;
        }

        public String getJuPreShowEndTime() {
            return juPreShowEndTime;
        }

        public String getJuPreShowStartTime() {
            return juPreShowStartTime;
        }

        /**
         * Like the other getters, returns the stored string without trimming or changing case.
         */
        public String getMaterialLibType() {
            return materialLibType;
        }

        public String getNick() {
            return nick;
        }

        public String getNumIid() {
            return numIid;
        }

        public String getOffShelfTime() {
            return offShelfTime;
        }

        public String getOnShelfTime() {
            return onShelfTime;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public String getPlayInfo() {
            return playInfo;
        }

        public String getPresaleDeposit() {
            return presaleDeposit;
        }

        public String getPresaleDiscountFeeText() {
            return presaleDiscountFeeText;
        }

        public String getPresaleEndTime() {
            return presaleEndTime;
        }

        public String getPresaleStartTime() {
            return presaleStartTime;
        }

        public String getPresaleTailEndTime() {
            return presaleTailEndTime;
        }

        public String getPresaleTailStartTime() {
            return presaleTailStartTime;
        }

        public String getProvcity() {
            return provcity;
        }

        public String getRatesum() {
            return ratesum;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getSetGoodTime() {
            return setGoodTime;
        }

        public String getShopDsr() {
            return shopDsr;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public String getSmallImages() {
            return smallImages;
        }

        public String getSortVal() {
            return sortVal;
        }

        public String getStatus() {
            return status;
        }

        public String getTbkPictUrl() {
            return tbkPictUrl;
        }

        public String getTbkSmallImages() {
            return tbkSmallImages;
        }

        public String getTitle() {
            return title;
        }

        public String getTkRate() {
            return tkRate;
        }

        public String getTmallPlayActivityEndTime() {
            return tmallPlayActivityEndTime;
        }

        public String getTmallPlayActivityStartTime() {
            return tmallPlayActivityStartTime;
        }

        public String getType() {
            return type;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserType() {
            return userType;
        }

        public String getVolume() {
            return volume;
        }

        public String getZkFinalPrice() {
            return zkFinalPrice;
        }

        public String getZkFinalPriceWap() {
            return zkFinalPriceWap;
        }

        public String getZmhCategoryId() {
            return zmhCategoryId;
        }

        public String getZmhCategoryName() {
            return zmhCategoryName;
        }

        public String getZmhRate() {
            return zmhRate;
        }

        public String getZmhVolume() {
            return zmhVolume;
        }

        /**
         * The setters store the given value with no check, so null or empty strings are accepted.
         * They run in the same name order as the getters.
         */
        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCancelGoodTime(String cancelGoodTime) {
            this.cancelGoodTime = cancelGoodTime;
        }

        public void setCatLeafName(String catLeafName) {
            this.catLeafName = catLeafName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public void setCollectDbId(String collectDbId) {
            this.collectDbId = collectDbId;
        }

        public void setCollectDbName(String collectDbName) {
            this.collectDbName = collectDbName;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCouponClickUrl(String couponClickUrl) {
            this.couponClickUrl = couponClickUrl;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public void setCouponFinalPrice(String couponFinalPrice) {
            this.couponFinalPrice = couponFinalPrice;
        }

        public void setCouponInfo(String couponInfo) {
            this.couponInfo = couponInfo;
        }

        /**
         * Any int is accepted, including negative values; nothing relates it to couponTotalCount.
         */
        public void setCouponRemainCount(int couponRemainCount) {
            this.couponRemainCount = couponRemainCount;
        }

        public void setCouponStartTime(String couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        /**
         * Stored as given; no check keeps it at or above couponRemainCount.
         */
        public void setCouponTotalCount(int couponTotalCount) {
            this.couponTotalCount = couponTotalCount;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEventEndTime(String eventEndTime) {
            this.eventEndTime = eventEndTime;
        }

        public void setEventStartTime(String eventStartTime) {
            this.eventStartTime = eventStartTime;
        }

        public void setFreeShipment(String freeShipment) {
            this.freeShipment = freeShipment;
        }

        public void setHgoodRate(String hgoodRate) {
            this.hgoodRate = hgoodRate;
        }

        public void setHpayRate30(String hpayRate30) {
            this.hpayRate30 = hpayRate30;
        }

        /**
         * Takes the id as text; setting it has no effect on any other field.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setImgsInfo(String imgsInfo) {
            this.imgsInfo = imgsInfo;
        }

        public void setIrfdRate(String irfdRate) {
            this.irfdRate = irfdRate;
        }

        public void setIsGood(String isGood) {
            this.isGood = isGood;
        }

        public void setIsPrepay(String isPrepay) {
            this.isPrepay = isPrepay;
        }

        public void setIsShelf(String isShelf) {
            this.isShelf = isShelf;
        }

        public void setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
        }

        public void setJuOnlineEndTime(String juOnlineEndTime) {
            this.juOnlineEndTime = juOnlineEndTime;
        }

        public void setJuOnlineStartTime(String juOnlineStartTime) {
            this.juOnlineStartTime = juOnlineStartTime;
        }

        public void setJuPlayEndTime(String juPlayEndTime) {
            this.juPlayEndTime = juPlayEndTime;
        }

        public void setJuPlayStartTime(String juPlayStartTime) {
            this.juPlayStartTime = juPlayStartTime;
        }

        public void setJuPreShowEndTime(String juPreShowEndTime) {
            this.juPreShowEndTime = juPreShowEndTime;
        }

        public void setJuPreShowStartTime(String juPreShowStartTime) {
            this.juPreShowStartTime = juPreShowStartTime;
        }

        public void setMaterialLibType(String materialLibType) {
            this.materialLibType = materialLibType;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setNumIid(String numIid) {
            this.numIid = numIid;
        }

        public void setOffShelfTime(String offShelfTime) {
            this.offShelfTime = offShelfTime;
        }

        public void setOnShelfTime(String onShelfTime) {
            this.onShelfTime = onShelfTime;
        }

        public void setPictUrl(String pictUrl) {
            this.pictUrl = pictUrl;
        }

        public void setPlayInfo(String playInfo) {
            this.playInfo = playInfo;
        }

        public void setPresaleDeposit(String presaleDeposit) {
            this.presaleDeposit = presaleDeposit;
        }

        public void setPresaleDiscountFeeText(String presaleDiscountFeeText) {
            this.presaleDiscountFeeText = presaleDiscountFeeText;
        }

        public void setPresaleEndTime(String presaleEndTime) {
            this.presaleEndTime = presaleEndTime;
        }

        public void setPresaleStartTime(String presaleStartTime) {
            this.presaleStartTime = presaleStartTime;
        }

        public void setPresaleTailEndTime(String presaleTailEndTime) {
            this.presaleTailEndTime = presaleTailEndTime;
        }

        public void setPresaleTailStartTime(String presaleTailStartTime) {
            this.presaleTailStartTime = presaleTailStartTime;
        }

        public void setProvcity(String provcity) {
            this.provcity = provcity;
        }

        public void setRatesum(String ratesum) {
            this.ratesum = ratesum;
        }

        public void setReservePrice(String reservePrice) {
            this.reservePrice = reservePrice;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        /**
         * Stores the text as given; nothing ties it to cancelGoodTime or isGood.
         */
        public void setSetGoodTime(String setGoodTime) {
            this.setGoodTime = setGoodTime;
        }

        public void setShopDsr(String shopDsr) {
            this.shopDsr = shopDsr;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }

        public void setSmallImages(String smallImages) {
            this.smallImages = smallImages;
        }

        public void setSortVal(String sortVal) {
            this.sortVal = sortVal;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTbkPictUrl(String tbkPictUrl) {
            this.tbkPictUrl = tbkPictUrl;
        }

        public void setTbkSmallImages(String tbkSmallImages) {
            this.tbkSmallImages = tbkSmallImages;
        }

        /**
         * Stores the title text unchanged, with no length limit.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public void setTkRate(String tkRate) {
            this.tkRate = tkRate;
        }

        public void setTmallPlayActivityEndTime(String tmallPlayActivityEndTime) {
            this.tmallPlayActivityEndTime = tmallPlayActivityEndTime;
        }

        public void setTmallPlayActivityStartTime(String tmallPlayActivityStartTime) {
            this.tmallPlayActivityStartTime = tmallPlayActivityStartTime;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        /**
         * Stores the price text as given; zkFinalPriceWap and couponFinalPrice are not updated
         * with it.
         */
        public void setZkFinalPrice(String zkFinalPrice) {
            this.zkFinalPrice = zkFinalPrice;
        }

        public void setZkFinalPriceWap(String zkFinalPriceWap) {
            this.zkFinalPriceWap = zkFinalPriceWap;
        }

        public void setZmhCategoryId(String zmhCategoryId) {
            this.zmhCategoryId = zmhCategoryId;
        }

        public void setZmhCategoryName(String zmhCategoryName) {
            this.zmhCategoryName = zmhCategoryName;
        }

        public void setZmhRate(String zmhRate) {
            this.zmhRate = zmhRate;
        }

        /**
         * The last setter. A field added to ResultBean needs its own getter and setter to be
         * reachable through accessors.
         */
        public void setZmhVolume(String zmhVolume) {
            this.zmhVolume = zmhVolume;
        }
    }
}
