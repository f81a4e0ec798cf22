/*
 * Carries the fields of a gift pack order to send: four String fields set one by one, with the
 * nested GoodsInfo describing a single goods line.
 */
package com.brasanix.personal.entry;

/**
 * The order of a gift pack: its goods (JSON), the pack and the address.
 */
public class VipOrderInfoBody {
    /**
     * A single String, not a GoodsInfo, so GoodsInfo objects have to be turned into JSON text
     * before being passed to setGoodsInfo.
     */
    private String goodsInfo;
    private String orderType;
    private String sourceId;
    private String addressId;

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * No field of the outer class has this type; every field here is a String, including num, so
     * the count is kept as text.
     */
    public static class GoodsInfo {
        private String goodsCode;
        private String num;
        private String isKill;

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

        public String getIsKill() {
            return isKill;
        }

        public void setIsKill(String isKill) {
            this.isKill = isKill;
        }
    }
}
