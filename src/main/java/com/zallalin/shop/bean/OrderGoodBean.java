/*
 * Holds one order line's goods data, namely names, codes, count, prices and flags, and defines
 * identity by goodsCode alone. Totals such as sellingPriceTotal and vipPriceTotal are stored as
 * set and never derived from num and the unit prices, so num 2 with sellingPrice 9.9 leaves
 * sellingPriceTotal unchanged. getKillCode is the only accessor that alters what it returns.
 */
package com.zallalin.shop.bean;

import android.text.TextUtils;

public class OrderGoodBean {
    //规格名称
    private String specifications;
    //商品数量
    private int num;
    //商品实付价格
    private double sellingPrice;
    //商品优惠金额
    private double discAmount;
    //商品来源编码
    private String goodsCode;
    //商品条码
    private String productSN;
    /**
     * Stored as given; nothing here multiplies vipPrice by num to produce it.
     */
    private double vipPriceTotal;
    //商品实付总价
    private double sellingPriceTotal;
    //商品可用量
    private double availableInventory;
    //商品存仓ID
    private String storageId;
    //商品图片
    private String imgUrl;
    //规格编号
    private String code;
    private String type;
    /**
     * Every price here is a double, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 and needs
     * rounding before display or equality checks.
     */
    private double vipPrice;
    private String couponsName;
    //商品市场价
    private double marketPrice;
    //商品名称
    private String goodsName;
    //秒杀编号
    private String killCode;
    //虚拟商品编号
    private String virtualGoodsCode;
    //1使用优惠券
    private int isCoupons;

    /**
     * isKill is a String while isCoupons is an int, so the two flags are tested differently, and
     * isKill gets no null-to-empty handling like getKillCode.
     */
    private String isKill;
    /**
     * Reads 0.0 when never set, which cannot be told apart from a real zero activity price.
     */
    private double activityPrice;

    public double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    /**
     * Uses TextUtils.isEmpty, which is true for null or zero length, to return "" instead of null,
     * so callers can use the result in string operations without a null check; the field itself
     * still keeps null.
     */
    public String getKillCode() {
        if (TextUtils.isEmpty(killCode))
            return "";
        return killCode;
    }

    public void setKillCode(String killCode) {
        this.killCode = killCode;
    }

    public String getIsKill() {
        return isKill;
    }

    public void setIsKill(String isKill) {
        this.isKill = isKill;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVirtualGoodsCode() {
        return virtualGoodsCode;
    }

    public void setVirtualGoodsCode(String virtualGoodsCode) {
        this.virtualGoodsCode = virtualGoodsCode;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public double getVipPriceTotal() {
        return vipPriceTotal;
    }

    public void setVipPriceTotal(double vipPriceTotal) {
        this.vipPriceTotal = vipPriceTotal;
    }

    public double getAvailableInventory() {
        return availableInventory;
    }

    public void setAvailableInventory(double availableInventory) {
        this.availableInventory = availableInventory;
    }

    public double getSellingPriceTotal() {
        return sellingPriceTotal;
    }

    public void setSellingPriceTotal(double sellingPriceTotal) {
        this.sellingPriceTotal = sellingPriceTotal;
    }

    public double getDiscAmount() {
        return discAmount;
    }

    public void setDiscAmount(double discAmount) {
        this.discAmount = discAmount;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getProductSN() {
        return productSN;
    }

    public void setProductSN(String productSN) {
        this.productSN = productSN;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public int getIsCoupons() {
        return isCoupons;
    }

    public void setIsCoupons(int isCoupons) {
        this.isCoupons = isCoupons;
    }

    /**
     * Equality rests on goodsCode alone, so two beans with the same goodsCode but different code,
     * num or prices are equal, and List.contains, indexOf and remove match either. goodsCode must
     * be non-null on the receiver, since equals is called on it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderGoodBean that = (OrderGoodBean) o;
        return goodsCode.equals(that.goodsCode);
    }

    /**
     * Hashes goodsCode only, matching equals. A null goodsCode throws NullPointerException here,
     * so it must be set before the bean goes into a HashSet or HashMap.
     */
    @Override
    public int hashCode() {
        return goodsCode.hashCode();
    }
}
