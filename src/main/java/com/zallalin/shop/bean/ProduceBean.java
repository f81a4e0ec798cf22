/*
 * Holds one product entry (description, image, prices, ranking, participant count, stock figures
 * and flags) as a mutable bean. The bean can be passed between Android components as a Parcelable
 * and rendered as JSON text through fastjson in toString. The Parcel constructor and writeToParcel
 * must handle the thirteen fields in one fixed order. getShowActorNum is the only accessor that
 * transforms its value, turning the raw count into display text.
 */
package com.zallalin.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.text.DecimalFormat;

/**
 * desc 商品信息实体类
 */

public class ProduceBean implements Parcelable {
    /**
     * The four text fields initialised to the empty string give a freshly constructed bean
     * non-null text for them; id has no such default and starts as null.
     */
    private String productDesc = "";//描述信息
    private String img = "";//商品图片
    private int limitActorNum;
    private String virtualGoodsCode  = "";//商品编号code
    private double activityPrice;//秒杀价格
    private double oldPrice;//原价格
    private int showSort;//排名
    private int showActorNum;//参与数
    private int activityId;//活动编号
    private String id;
    private int totalActivityInventory;
    private String productName = "";
    private int isHot;
    /**
     * Leaves every numeric field at zero and every string at its declared default, so id is null
     * and the other strings are empty.
     */
    public ProduceBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
     * on one side must be changed on the other, or every later value is read from the wrong slot,
     * for example a double read where an int was written.
     */
    protected ProduceBean(Parcel in) {
        productDesc = in.readString();
        img = in.readString();
        limitActorNum = in.readInt();
        virtualGoodsCode = in.readString();
        activityPrice = in.readDouble();
        oldPrice = in.readDouble();
        showSort = in.readInt();
        showActorNum = in.readInt();
        activityId = in.readInt();
        id = in.readString();
        totalActivityInventory = in.readInt();
        productName = in.readString();
        isHot = in.readInt();
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up to rebuild instances; it only
     * delegates to the Parcel constructor or allocates an empty array.
     */
    public static final Creator<ProduceBean> CREATOR = new Creator<ProduceBean>() {
        @Override
        public ProduceBean createFromParcel(Parcel in) {
            return new ProduceBean(in);
        }

        @Override
        public ProduceBean[] newArray(int size) {
            return new ProduceBean[size];
        }
    };

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLimitActorNum() {
        return limitActorNum;
    }

    public void setLimitActorNum(int limitActorNum) {
        this.limitActorNum = limitActorNum;
    }

    public String getVirtualGoodsCode() {
        return virtualGoodsCode;
    }

    public void setVirtualGoodsCode(String virtualGoodsCode) {
        this.virtualGoodsCode = virtualGoodsCode;
    }


    public double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getShowSort() {
        return showSort;
    }

    public void setShowSort(int showSort) {
        this.showSort = showSort;
    }

    /**
     * Returns text, not the stored int. Counts above 10000 are divided by 10000 and formatted with
     * one decimal digit plus the 万 suffix: 12345 becomes 1.2345 and is shown as 1.2万, and 25000 is
     * shown as 2.5万. Exactly 10000 is not above the limit and stays 10000. DecimalFormat takes its
     * decimal separator from the default locale.
     */
    public String getShowActorNum() {
        String ret;
        if (showActorNum > 10000) {
            ret = new DecimalFormat("#.0").format(showActorNum / 10000f) + "万";
        } else {
            ret = String.valueOf(showActorNum);
        }
        return ret;
    }

    public void setShowActorNum(int showActorNum) {
        this.showActorNum = showActorNum;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTotalActivityInventory() {
        return totalActivityInventory;
    }

    public void setTotalActivityInventory(int totalActivityInventory) {
        this.totalActivityInventory = totalActivityInventory;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    @Override
    public String toString() {
        // fastjson builds the JSON from the bean's getters, so showActorNum appears there as the
        // formatted string from getShowActorNum rather than the raw count.
        return JSON.toJSONString(this);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the Parcel constructor reads back
        // field by field.
        dest.writeString(productDesc);
        dest.writeString(img);
        dest.writeInt(limitActorNum);
        dest.writeString(virtualGoodsCode);
        dest.writeDouble(activityPrice);
        dest.writeDouble(oldPrice);
        dest.writeInt(showSort);
        dest.writeInt(showActorNum);
        dest.writeInt(activityId);
        dest.writeString(id);
        dest.writeInt(totalActivityInventory);
        dest.writeString(productName);
        dest.writeInt(isHot);
    }
}
