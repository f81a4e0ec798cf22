/*
 * Holds a discount name and a checked flag; isCheck starts false and is only changed by setCheck.
 */
package com.brasanix.zimeihui.entity.shop;

public class NormalDiscountData {

    private String discountName;
    private boolean isCheck;

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
