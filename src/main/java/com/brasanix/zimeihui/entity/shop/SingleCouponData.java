/*
 * Wraps one list of OrderFullBean entries, null until setResult runs and returned by reference.
 */
package com.brasanix.zimeihui.entity.shop;

import com.brasanix.shop.bean.OrderFullBean;

import java.util.List;

public class SingleCouponData {

    private List<OrderFullBean> result;

    public List<OrderFullBean> getResult() {
        return result;
    }

    public void setResult(List<OrderFullBean> result) {
        this.result = result;
    }



}
