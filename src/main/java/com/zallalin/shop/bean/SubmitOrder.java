/*
 * Collects the fields of one order submission: address, buy way, order type, signature, amounts
 * and discounts, remark, coupon and goods text, plus group-buy ids, entry, source, payment
 * channel, payment password and zero code. Every accessor reads or writes one field directly with
 * no check or computation, so keeping the amounts consistent is up to whoever fills the bean.
 */
package com.zallalin.shop.bean;

public class SubmitOrder {

    private String addressId;
    private String buyWay;
    private String orderType;
    private String sign;
    /**
     * Every amount and discount is a String, so this class does no arithmetic; payAmount is not
     * computed from goodsAmount, shippingAmount or the discounts, and callers must keep them in
     * agreement.
     */
    private String goodsAmount;
    private String shippingAmount;
    private String payAmount;
    private String singleItemDiscounts;
    private String vipDiscounts;
    private String orderDiscounts;
    private String couponDiscounts;
    private String freightDiscounts;
    private String colonelDiscounts;
    /**
     * totalDiscounts is set on its own rather than summed from the single-item, VIP, order,
     * coupon, freight and colonel discounts above.
     */
    private String totalDiscounts;
    private String remark;
    /**
     * couponInfo and goodsList are single Strings, so any structure in them must be encoded by the
     * caller before setting.
     */
    private String couponInfo;
    private String goodsList;
    /**
     * isJoin is the only int field and defaults to 0 when never set; every other field defaults to
     * null.
     */
    private int isJoin;
    private String activityId;
    //拼团ID
    private String groupId;
    //入口信息
    private String entry;
    //来源
    private String sourceId;
    //支付密码
    private String payPassword;
    /**
     * zeroCode is written by setZeroCode, whose parameter name differs but which assigns this same
     * field.
     */
    private String zeroCode;

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getVipDiscounts() {
        return vipDiscounts;
    }

    public void setVipDiscounts(String vipDiscounts) {
        this.vipDiscounts = vipDiscounts;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getZeroCode() {
        return zeroCode;
    }

    public void setZeroCode(String zreoCode) {
        this.zeroCode = zreoCode;
    }

    //拼团虚拟商品id
    private String grouponGoodsVirtualId;
    //拼团商品规格ID
    private String grouponGoodsItemId;

    public String getGrouponGoodsVirtualId() {
        return grouponGoodsVirtualId;
    }

    public void setGrouponGoodsVirtualId(String grouponGoodsVirtualId) {
        this.grouponGoodsVirtualId = grouponGoodsVirtualId;
    }

    public String getGrouponGoodsItemId() {
        return grouponGoodsItemId;
    }

    public void setGrouponGoodsItemId(String grouponGoodsItemId) {
        this.grouponGoodsItemId = grouponGoodsItemId;
    }

    /**
     * payChannel, like the two group-buy ids above, is declared among the methods but is an
     * ordinary field that starts as null.
     */
    private String payChannel;

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getBuyWay() {
        return buyWay;
    }

    public void setBuyWay(String buyWay) {
        this.buyWay = buyWay;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSign() {
        return sign;
    }

    /**
     * The signature is stored as given; this class never computes it or checks it against the
     * other fields.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getIsJoin() {
        return isJoin;
    }

    /**
     * Takes any int; no range check limits it to particular values.
     */
    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getShippingAmount() {
        return shippingAmount;
    }

    public void setShippingAmount(String shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    /**
     * Returns the stored payAmount, or null if setPayAmount was never called.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getSingleItemDiscounts() {
        return singleItemDiscounts;
    }

    public void setSingleItemDiscounts(String singleItemDiscounts) {
        this.singleItemDiscounts = singleItemDiscounts;
    }

    public String getOrderDiscounts() {
        return orderDiscounts;
    }

    public void setOrderDiscounts(String orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    public String getCouponDiscounts() {
        return couponDiscounts;
    }

    public void setCouponDiscounts(String couponDiscounts) {
        this.couponDiscounts = couponDiscounts;
    }

    public String getFreightDiscounts() {
        return freightDiscounts;
    }

    public void setFreightDiscounts(String freightDiscounts) {
        this.freightDiscounts = freightDiscounts;
    }

    public String getColonelDiscounts() {
        return colonelDiscounts;
    }

    public void setColonelDiscounts(String colonelDiscounts) {
        this.colonelDiscounts = colonelDiscounts;
    }

    public String getTotalDiscounts() {
        return totalDiscounts;
    }

    public void setTotalDiscounts(String totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getGoodsList() {
        return goodsList;
    }

    /**
     * Replaces the whole goods list text at once; there is no method to add a single item.
     */
    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }
}
