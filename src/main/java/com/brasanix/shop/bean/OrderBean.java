/*
 * Holds one order line as four text fields plus two prices, and implements Parcelable so it can be
 * written to and rebuilt from an Android Parcel. writeToParcel and the protected Parcel
 * constructor must handle the same six fields in the same order. CREATOR is the entry point the
 * platform calls to rebuild instances.
 */
package com.brasanix.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderBean implements Parcelable {
    private String goodsCode;
    private String num;
    private String isKill;
    private String killCode;

    public String getIsKill() {
        return isKill;
    }

    public void setIsKill(String isKill) {
        this.isKill = isKill;
    }

    public String getKillCode() {
        return killCode;
    }

    public void setKillCode(String killCode) {
        this.killCode = killCode;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public double getOldprice() {
        return oldprice;
    }

    public void setOldprice(double oldprice) {
        this.oldprice = oldprice;
    }

    /**
     * These doubles default to 0.0 when no price is set.
     */
    private double activityPrice;
    private double oldprice;

    public OrderBean(){

    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Android looks up this static field by name when unparceling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the constructor below exactly. If isKill were written
        // before num here but not there, the reader would load isKill's text into num.
        dest.writeString(this.goodsCode);
        dest.writeString(this.num);
        dest.writeString(this.isKill);
        dest.writeString(this.killCode);
        dest.writeDouble(this.activityPrice);
        dest.writeDouble(this.oldprice);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; readString gives back null where
     * null was written.
     */
    protected OrderBean(Parcel in) {
        this.goodsCode = in.readString();
        this.num = in.readString();
        this.isKill = in.readString();
        this.killCode = in.readString();
        this.activityPrice = in.readDouble();
        this.oldprice = in.readDouble();
    }
}
