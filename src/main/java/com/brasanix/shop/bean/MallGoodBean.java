/*
 * Wraps a single ZallalinTbkGood behind a getter and a setter; it reads null until set.
 */
package com.brasanix.shop.bean;

public class MallGoodBean {

    private ZallalinTbkGood tbkGood;

    public ZallalinTbkGood getTbkGood() {
        return tbkGood;
    }

    public void setTbkGood(ZallalinTbkGood tbkGood) {
        this.tbkGood = tbkGood;
    }

}
