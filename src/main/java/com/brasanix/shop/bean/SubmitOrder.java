/*
 * Carries the values of an order submission as a mutable bean with one getter and one setter per
 * field. These cover address, buy way, entry, payment details, group-buy identifiers and the
 * itemised discount amounts. Every field is a String except isJoin, which is an int and so reads 0
 * rather than null when unset. Nothing here validates or computes anything: totals are stored
 * exactly as the caller supplies them and are not derived from their parts.
 */
package com.brasanix.shop.bean;

public class SubmitOrder {

    /**
     * activityId : testA10001
     * addressId : 123456789
     * buyWay : 1
     * entry : 1
     * goodsList : [{"goodsDiscounts":"10","maxBuyNumMember":"0","singleItemMaxDiscounts":"0","joinGroupId":"0","colonelDiscounts":"10.00","maxBuyNumNoMember":"0","goodsPrice":"0.01","sourceType":"1","singleItemDiscounts":"10","grouponGoodsVirtualId":"TX168922001","goodsNumber":"2","sourceId":"6888889988","couponDiscounts":"10","goodsAmount":"0.02"},{"goodsDiscounts":"10","maxBuyNumMember":"0","singleItemMaxDiscounts":"0","joinGroupId":"0","colonelDiscounts":"10.00","maxBuyNumNoMember":"0","goodsPrice":"0.01","sourceType":"2","singleItemDiscounts":"10","couponDiscounts":"10","goodsAmount":"0.02"}]
     * groupId : null
     * grouponGoodsItemId : testA10001
     * grouponGoodsVirtualId : TX168922001
     * isJoin : 0
     * orderType : 1
     * payAmount : 0.02
     * payChannel : 1
     * payPassword : PAY_PASSWORD_PLACEHOLDER
     * remark : 订单备注
     * sign : SIGN_PLACEHOLDER
     * sourceId : 890876098
     */

    private String activityId;
    private String addressId;
    private String buyWay;
    private String entry;
    /**
     * goodsList is one String rather than a list. The sample shows it holding a JSON array of
     * goods objects, each with its own price, number and discount keys, so it is serialized text
     * that the setter and getter pass through unchanged.
     */
    private String goodsList;
    /**
     * The sample shows groupId as null, so readers must not assume it is filled.
     */
    private String groupId;
    private String grouponGoodsItemId;
    private String grouponGoodsVirtualId;
    /**
     * As an int, an unset isJoin reads 0, matching the sample value. Flags such as buyWay and
     * orderType are Strings and read null when unset.
     */
    private int isJoin;
    private String orderType;
    /**
     * A decimal amount held as text, for example 0.02 in the sample; any arithmetic or formatting
     * is left to the caller.
     */
    private String payAmount;
    private String payChannel;
    private String payPassword;
    private String remark;
    /**
     * Stored as given; nothing in this class computes or checks it, so whoever builds the order
     * must fill it.
     */
    private String sign;
    private String sourceId;

    /**
     * The fields from here down do not appear in the sample above. They hold the price breakdown
     * as text amounts, and several are expected to be 0 rather than empty when no discount
     * applies.
     */
    private String goodsAmount;//总计，
    private String freightDiscounts;//运费优惠，需要拼的数字
    private String colonelDiscounts;//团长优惠，与参加活动的总条件团长惠相关
    private String orderDiscounts;//拼团优惠，与半价活动相关，若无则为0
    /**
     * No code here adds the other discounts together, so a caller who changes any single discount
     * must also update this total to keep the sum consistent.
     */
    private String totalDiscounts;//总计优惠，入上述所有优惠之和
    private String couponDiscounts;//优惠券分散的总计，若无则为0
    private String singleItemDiscounts;//单品优惠所有商品的累加值，飞到赠品 也会计算在内，若无则为0
    private String vipDiscounts;// vip优惠
    private String zeroCode;//0元购券id
    private String shippingAmount;//运费金额
    private String couponInfo;


    /**
     * The getters are plain pass-throughs in alphabetical order; none checks for null or converts
     * a value.
     */
    public String getActivityId() {
        return activityId;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getBuyWay() {
        return buyWay;
    }

    public String getColonelDiscounts() {
        return colonelDiscounts;
    }

    public String getCouponDiscounts() {
        return couponDiscounts;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public String getEntry() {
        return entry;
    }

    public String getFreightDiscounts() {
        return freightDiscounts;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsList() {
        return goodsList;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGrouponGoodsItemId() {
        return grouponGoodsItemId;
    }

    public String getGrouponGoodsVirtualId() {
        return grouponGoodsVirtualId;
    }

    /**
     * Returns 0 when setIsJoin was never called.
     */
    public int getIsJoin() {
        return isJoin;
    }

    public String getOrderDiscounts() {
        return orderDiscounts;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public String getRemark() {
        return remark;
    }

    public String getShippingAmount() {
        return shippingAmount;
    }

    public String getSign() {
        return sign;
    }

    public String getSingleItemDiscounts() {
        return singleItemDiscounts;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTotalDiscounts() {
        return totalDiscounts;
    }

    public String getVipDiscounts() {
        return vipDiscounts;
    }

    public String getZeroCode() {
        return zeroCode;
    }

    /**
     * Each setter stores its argument as given, null included, and replaces any earlier value.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBuyWay(String buyWay) {
        this.buyWay = buyWay;
    }

    public void setColonelDiscounts(String colonelDiscounts) {
        this.colonelDiscounts = colonelDiscounts;
    }

    public void setCouponDiscounts(String couponDiscounts) {
        this.couponDiscounts = couponDiscounts;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setFreightDiscounts(String freightDiscounts) {
        this.freightDiscounts = freightDiscounts;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGrouponGoodsItemId(String grouponGoodsItemId) {
        this.grouponGoodsItemId = grouponGoodsItemId;
    }

    public void setGrouponGoodsVirtualId(String grouponGoodsVirtualId) {
        this.grouponGoodsVirtualId = grouponGoodsVirtualId;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public void setOrderDiscounts(String orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Accepts any text, with no check that it parses as a number or matches goodsAmount less
     * totalDiscounts.
     */
    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShippingAmount(String shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSingleItemDiscounts(String singleItemDiscounts) {
        this.singleItemDiscounts = singleItemDiscounts;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTotalDiscounts(String totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    public void setVipDiscounts(String vipDiscounts) {
        this.vipDiscounts = vipDiscounts;
    }

    public void setZeroCode(String zeroCode) {
        this.zeroCode = zeroCode;
    }
}
