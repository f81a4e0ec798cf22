/*
 * Holds the goods of an order for an after-sales request: a list of entries, each with product id,
 * name, image, attribute remark, bought quantity and price, plus client-side check state and
 * refund quantity. The check flag is a string that starts as "0" (unchecked), and the refund
 * quantity starts at 0.
 */
package com.brasanix.shop.bean;

import android.text.TextUtils;

import java.util.List;

public class RefundGoodsData {

    public List<result> result;

    public List<result> getResult() {
        return result;
    }

    public void setResult(List<result> result) {
        this.result = result;
    }

    /**
     * Not static, so each instance belongs to an enclosing RefundGoodsData and can only be created
     * through one, unlike the static nested beans in this package.
     */
    public class result {

        private String remarkProduct;//申请售后商品属性：尺寸等
        private String name;
        private String imgProduct;
        private int num;
        private String productId;
        private double price;
        private String isCheck = "0";//1 勾选  0 未勾选
        private int refundNum = 0;//申请售后数量


        /**
         * The accessors are named goodsName but read and write the field name.
         */
        public String getGoodsName() {
            return name;
        }

        public void setGoodsName(String goodsName) {
            this.name = goodsName;
        }

        public String getImgProduct() {
            return imgProduct;
        }

        public void setImgProduct(String imgProduct) {
            this.imgProduct = imgProduct;
        }

        /**
         * A null or empty flag is replaced by "0" and stored back, so a missing value reads as
         * unchecked and stays so in the field; other values are returned as stored.
         */
        public String getIsCheck() {
            if(TextUtils.isEmpty(isCheck))
                isCheck = "0";
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        public String getRemarkProduct() {
            return remarkProduct;
        }

        public void setRemarkProduct( String remarkProduct) {
            this.remarkProduct = remarkProduct;
        }
    }
}
