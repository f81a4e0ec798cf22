/*
 * Holds one goods line of an order: codes, name, image, quantity, several prices and totals,
 * coupon and flash-sale markers, and a storage id. Fields are set and read through plain
 * accessors, and nothing is computed from one field into another. Equality and hashing rest on
 * goodsCode alone, so a HashSet or HashMap key treats two lines with the same goods code as one,
 * even when their quantity, price or storage id differ. getKillCode is the only getter that
 * changes what it returns.
 */
package com.brasanix.shop.bean;

import android.text.TextUtils;

public class OrderGoodBean {

    /**
     * Prices, totals, discount amount and inventory are doubles, so money sums built from them
     * carry binary rounding; only the quantity and the coupon flag are ints.
     */
    private double vipPriceTotal;
    private String productSN;
    private String imgUrl;
    private int num;
    private String specifications;
    private String goodsCode;
    private String goodsName;
    private double availableInventory;
    private double sellingPriceTotal;
    private double vipPrice;
    private double activityPrice;
    private double discAmount;
    private int isCoupons;
    private String couponsName;
    private double sellingPrice;
    private String killCode;
    private double marketPrice;
    //是否是秒杀商品
    private String isKill;
    //虚拟码
    private String virtualGoodsCode;
    private String type;
    private String code;//代金券code
    private String storageId;


    /**
     * Two beans are equal when they are the same object, or when the other object's class is
     * exactly OrderGoodBean (a subclass instance gives false, because class objects are compared)
     * and both goodsCode strings are equal; this.goodsCode must be set before the call, as it is
     * dereferenced directly.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        if(obj!=null){
            Class c = obj.getClass();
            if(OrderGoodBean.class == c){
                OrderGoodBean orderGoodBean = (OrderGoodBean) obj;
                return this.goodsCode.equals(orderGoodBean.goodsCode);
            }
        }
        return false;
    }

    /**
     * Must agree with equals, so it hashes goodsCode only; beans with equal codes land in the same
     * bucket, and goodsCode must be non-null when this runs.
     */
    @Override
    public int hashCode() {
        return this.goodsCode.hashCode();
    }

    public void setKillCode(String killCode) {
        this.killCode = killCode;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public void setVirtualGoodsCode(String virtualGoodsCode) {
        this.virtualGoodsCode = virtualGoodsCode;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setAvailableInventory(double availableInventory) {
        this.availableInventory = availableInventory;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public void setDiscAmount(double discAmount) {
        this.discAmount = discAmount;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSellingPriceTotal(double sellingPriceTotal) {
        this.sellingPriceTotal = sellingPriceTotal;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setIsCoupons(int isCoupons) {
        this.isCoupons = isCoupons;
    }

    public void setProductSN(String productSN) {
        this.productSN = productSN;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setVipPriceTotal(double vipPriceTotal) {
        this.vipPriceTotal = vipPriceTotal;
    }

    public void setIsKill(String isKill) {
        this.isKill = isKill;
    }


    public double getActivityPrice() {
        return activityPrice;
    }

    public double getAvailableInventory() {
        return availableInventory;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public double getDiscAmount() {
        return discAmount;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsCoupons() {
        return isCoupons;
    }

    public int getNum() {
        return num;
    }

    public String getProductSN() {
        return productSN;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public double getSellingPriceTotal() {
        return sellingPriceTotal;
    }

    public String getSpecifications() {
        return specifications;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public double getVipPriceTotal() {
        return vipPriceTotal;
    }

    public String getIsKill() {
        return isKill;
    }

    public String getVirtualGoodsCode() {
        return virtualGoodsCode;
    }


    /**
     * TextUtils.isEmpty treats null and "" alike, so callers always get a non-null string; string
     * building with the result never produces the text "null".
     */
    public String getKillCode() {
        if (TextUtils.isEmpty(killCode)){
            return "";
        }
        return killCode;
    }

    public String getStorageId() {
        return storageId;
    }

}
