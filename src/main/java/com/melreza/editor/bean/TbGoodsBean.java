/*
 * A serializable holder for one goods record: names, image and link sources, prices, coupon
 * details, shop, rate and share data. Every field is a String except the int isTm. The fields are
 * reached only through plain getters and setters, and toString turns the whole object into a JSON
 * string through fastjson.
 */
package com.melreza.editor.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * Setters do no checks or conversions, so prices, coupon amounts and times stay as the strings
 * they were given. For example, a price of "19.90" is never parsed into a number here.
 */
public class TbGoodsBean implements Serializable {

    private String iconSrc;
    private String id;
    private String name;
    private String src;
    private String oldPirce;        //原价
    private String pirce;           //优惠券价格
    private String counponStartTime; //优惠券开始时间
    private String counponEndTime;   //优惠券结束时间
    /**
     * This is the only numeric field. It defaults to 0 until setIsTm is called, while every String
     * field defaults to null.
     */
    private int isTm;
    private String couponId;
    private String couponAmount;
    private String sharePrice;
    private String shopName;
    private String tkRate;
    private String shareUrl;         //淘宝分享的Url
    private String tbRId;           //淘宝分享id

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(String sharePrice) {
        this.sharePrice = sharePrice;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getIsTm() {
        return isTm;
    }

    public void setIsTm(int isTm) {
        this.isTm = isTm;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public String getIconSrc() {
        return iconSrc;
    }

    public void setIconSrc(String iconSrc) {
        this.iconSrc = iconSrc;
    }

    public String getOldPirce() {
        return oldPirce;
    }

    public String getPirce() {
        return pirce;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setOldPirce(String oldPirce) {
        this.oldPirce = oldPirce;
    }

    public void setPirce(String pirce) {
        this.pirce = pirce;
    }

    public String getCounponStartTime() {
        return counponStartTime;
    }

    public void setCounponStartTime(String counponStartTime) {
        this.counponStartTime = counponStartTime;
    }

    public String getCounponEndTime() {
        return counponEndTime;
    }

    public void setCounponEndTime(String counponEndTime) {
        this.counponEndTime = counponEndTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTkRate() {
        return tkRate;
    }

    public void setTkRate(String tkRate) {
        this.tkRate = tkRate;
    }

    public String getTbRId() {
        return tbRId;
    }

    public void setTbRId(String tbRId) {
        this.tbRId = tbRId;
    }

    @Override
    public String toString() {
        // Fastjson builds the JSON from the getters, so each key comes from a getter name, for
        // example "oldPirce" from getOldPirce. Renaming a getter therefore changes the JSON
        // output. By default fastjson leaves out fields that are still null.
        return JSON.toJSONString(this);
    }
}
