/*
 * Pairs an order coupon code with a list of GoodItemBean entries. GoodItemBean resolves from this
 * package because no import names it. Both fields are null until set and are returned as stored.
 */
package com.brasanix.zimeihui.entity.shop;

import java.util.List;

public class UpdateCouponsBean {
    private String orderCouponsCode;
    private List<GoodItemBean> goodsItem;

    public String getOrderCouponsCode() {
        return orderCouponsCode;
    }

    public void setOrderCouponsCode(String orderCouponsCode) {
        this.orderCouponsCode = orderCouponsCode;
    }

    public List<GoodItemBean> getGoodsItem() {
        return goodsItem;
    }

    public void setGoodsItem(List<GoodItemBean> goodsItem) {
        this.goodsItem = goodsItem;
    }
}
