/*
 * Reply to both seckill calls in ShopApi: one text result, null until set.
 */
package com.zallalin.shop.bean;

/**
 * 秒杀提醒设置的应答
 */
public class OperateSubscribeBean {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
