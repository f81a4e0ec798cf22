/*
 * Holds a list of product lines, each with a check flag stored as text, a refund quantity, the
 * original quantity, a unit price and product details.
 */
package com.zallalin.shop.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 申请售后实体
 */

public class RefundGoodsData {
    public List<result> result;

    public List<RefundGoodsData.result> getResult() {
        return result;
    }

    public void setResult(List<RefundGoodsData.result> result) {
        this.result = result;
    }

    /**
     * result is a non-static inner class, so each instance is bound to an enclosing
     * RefundGoodsData and can only be created through one. Its name matches the list field, which
     * is why the accessors spell the type RefundGoodsData.result.
     */
    public class result {
        private String isCheck = "0";
        private int refundNum = 0;
        private String name;
        private int num;
        private String productId;
        private String remarkProduct;
        private double price;
        private String imgProduct;

        /**
         * A null or empty isCheck is reset to "0" and stored, so this getter never returns null or
         * "".
         */
        public String getIsCheck() {
            if (TextUtils.isEmpty(isCheck)) {
                isCheck = "0";
            }
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getRemarkProduct() {
            return remarkProduct;
        }

        public void setRemarkProduct(String remarkProduct) {
            this.remarkProduct = remarkProduct;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getImgProduct() {
            return imgProduct;
        }

        public void setImgProduct(String imgProduct) {
            this.imgProduct = imgProduct;
        }

        /**
         * These accessors read and write the field name under the property name goodsName.
         */
        public String getGoodsName() {
            return name;
        }

        public void setGoodsName(String goodsName) {
            this.name = goodsName;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
