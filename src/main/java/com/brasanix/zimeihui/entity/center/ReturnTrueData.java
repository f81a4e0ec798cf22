/*
 * Holds one boolean, result, which starts false, so a value that is never set reads as false.
 */
package com.brasanix.zimeihui.entity.center;

/**
 * 订单操作（取消、确认收货、改支付方式、退货快递）的应答
 */
public class ReturnTrueData {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
