/*
 * Holds one goods entry as plain values: an identifier, a title, a nick, coupon and price Strings,
 * an is_good flag and an int userType, and is Serializable since every field is a String or an
 * int.
 */
package com.android.live.bean;

import java.io.Serializable;

public class UpdateGoodsBean implements Serializable {


    private String numlid;
    private String title;
    /**
     * The only int; it reads 0 when never set, so a real 0 and an unset value look the same.
     */
    private int userType;
    private String nick;
    private String couponAmount;
    private String couponFinalPrice;
    /**
     * Prices are Strings exactly as set; nothing here derives couponFinalPrice from zkFinalPrice
     * and couponAmount, so the three can disagree.
     */
    private String zkFinalPrice;
    private String is_good;

    public String getNumlid() {
        return numlid;
    }

    public void setNumlid(String numlid) {
        this.numlid = numlid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponFinalPrice() {
        return couponFinalPrice;
    }

    public void setCouponFinalPrice(String couponFinalPrice) {
        this.couponFinalPrice = couponFinalPrice;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public String getIs_good() {
        return is_good;
    }

    public void setIs_good(String is_good) {
        this.is_good = is_good;
    }
}
