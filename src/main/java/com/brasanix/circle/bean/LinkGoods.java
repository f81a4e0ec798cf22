/*
 * Describes one goods item linked to a post: code, name, image, prices, coupon window and share
 * data, plus a boolean selection flag. It implements Serializable, and NoteEntityData.ResultBean,
 * which is also Serializable, holds a list of these. With no serialVersionUID declared, the JVM
 * derives one from the class shape, so adding or removing a field makes older serialized copies
 * unreadable.
 */
package com.brasanix.circle.bean;

/**
 * Goods linked to a post.
 */
public class LinkGoods implements java.io.Serializable {
    private String sharePrice;
    private String code;
    private String name;
    private String imgUrl;
    /**
     * price and marketPrice are independent strings; nothing keeps price at or below marketPrice.
     */
    private String price;
    private String marketPrice;
    private String type;
    private String tkRate;
    private String tbkRelationId;
    private String couponAmount;
    /**
     * Coupon start and end times are plain strings with no format check, so comparing them to the
     * current time needs parsing by the caller.
     */
    private String couponStartTime;
    private String couponEndTime;
    private String couponShareUrl;
    /**
     * Starts false; the pair getIsSelect and setIsSelect makes a bean introspector see the
     * property isSelect rather than select.
     */
    private boolean isSelect;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTkRate() {
        return tkRate;
    }

    public void setTkRate(String tkRate) {
        this.tkRate = tkRate;
    }

    public String getTbkRelationId() {
        return tbkRelationId;
    }

    public void setTbkRelationId(String tbkRelationId) {
        this.tbkRelationId = tbkRelationId;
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

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(String sharePrice) {
        this.sharePrice = sharePrice;
    }
}
