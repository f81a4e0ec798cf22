/*
 * Describes one activity product: text, image, codes, activity and old prices, sort order,
 * participant counts, inventory and a hot flag. It implements Parcelable so instances can travel
 * in Intents and Bundles; writeToParcel and the Parcel constructor handle the same thirteen fields
 * in the same order, and CREATOR rebuilds instances through that constructor. getShowActorNum
 * turns the stored count into display text, and toString renders the bean as JSON through
 * fastjson.
 */
package com.brasanix.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.text.DecimalFormat;

public class ProduceBean implements Parcelable{

    /**
     * The string fields start as "" rather than null, except id, which stays null until set.
     */
    private String productDesc="";
    private String img="";
    private int limitActorNum;
    private String virtualGoodsCode="";
    private double activityPrice;
    private double oldPrice;
    private int showSort;
    private int showActorNum;
    private int activityId;
    private String id;
    private int totalActivityInventory;
    private String productName="";
    private int isHot;//是否热销

    public int getActivityId() {
        return activityId;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getLimitActorNum() {
        return limitActorNum;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Counts above 10000 are shown in units of 万 with one decimal: 12345 becomes 1.2345, formatted
     * by "#.0" to "1.2", giving "1.2万"; exactly 10000 is not above the limit and shows as "10000".
     * The decimal mark follows the default locale, because the formatter is built with it.
     */
    public String getShowActorNum() {
        int showActorNum = this.showActorNum;
        if(showActorNum > 10000){
            DecimalFormat df = new DecimalFormat("#.0");
            // Dividing by the float 10000f keeps the fraction; int division would turn 12345 into
            // 1 and lose the tenths.
            return df.format(showActorNum/10000f)+"万";
        }else{
            return String.valueOf(showActorNum);
        }
    }

    public int getShowSort() {
        return showSort;
    }

    public int getTotalActivityInventory() {
        return totalActivityInventory;
    }

    public String getVirtualGoodsCode() {
        return virtualGoodsCode;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setLimitActorNum(int limitActorNum) {
        this.limitActorNum = limitActorNum;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setShowActorNum(int showActorNum) {
        this.showActorNum = showActorNum;
    }

    public void setShowSort(int showSort) {
        this.showSort = showSort;
    }

    public void setTotalActivityInventory(int totalActivityInventory) {
        this.totalActivityInventory = totalActivityInventory;
    }

    public void setVirtualGoodsCode(String virtualGoodsCode) {
        this.virtualGoodsCode = virtualGoodsCode;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field for field and
     * type for type; a new field has to go in at the same position in both, or every later value
     * is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productDesc);
        dest.writeString(this.img);
        dest.writeInt(this.limitActorNum);
        dest.writeString(this.virtualGoodsCode);
        dest.writeDouble(this.activityPrice);
        dest.writeDouble(this.oldPrice);
        dest.writeInt(this.showSort);
        dest.writeInt(this.showActorNum);
        dest.writeInt(this.activityId);
        dest.writeString(this.id);
        dest.writeInt(this.totalActivityInventory);
        dest.writeString(this.productName);
        dest.writeInt(this.isHot);
    }

    /**
     * Leaves every field at its declared default; JSON libraries such as fastjson need a
     * no-argument constructor to create instances.
     */
    public ProduceBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; it is protected and reached
     * through CREATOR.
     */
    protected ProduceBean(Parcel in) {
        this.productDesc = in.readString();
        this.img = in.readString();
        this.limitActorNum = in.readInt();
        this.virtualGoodsCode = in.readString();
        this.activityPrice = in.readDouble();
        this.oldPrice = in.readDouble();
        this.showSort = in.readInt();
        this.showActorNum = in.readInt();
        this.activityId = in.readInt();
        this.id = in.readString();
        this.totalActivityInventory = in.readInt();
        this.productName = in.readString();
        this.isHot = in.readInt();
    }

    /**
     * The platform looks up this public static field by name when unparceling; newArray supplies
     * the typed array used for parceled arrays and lists.
     */
    public static final Parcelable.Creator<ProduceBean> CREATOR = new Parcelable.Creator<ProduceBean>() {
        @Override
        public ProduceBean createFromParcel(Parcel source) {
            return new ProduceBean(source);
        }

        @Override
        public ProduceBean[] newArray(int size) {
            return new ProduceBean[size];
        }
    };
}
