/*
 * Holds the cart as one result object: a total for the selected items, a selected count, and two
 * lists that share the CartResultBean element type. Items in both lists carry the same fields and
 * getters. The setters only assign values. So changing an item's isCheck or num leaves price and
 * checkNum unchanged until a new CartListData replaces them.
 */
package com.brasanix.zimeihui.entity.shop;

import java.util.List;

/**
 * 购物车：有效商品、失效商品、选中商品的合计
 */
public class CartListData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A double total, unlike each item's price, which is a String.
         */
        private double price;
        /**
         * Stored as given and not counted from the items' isCheck values, so after setIsCheck is
         * called on an item it may no longer match.
         */
        private int checkNum;
        private List<CartResultBean> cartResult;
        /**
         * Has the same element type as cartResult. Either list may be null when never set, and
         * each getter returns the list itself, not a copy.
         */
        private List<CartResultBean> cartOutResult;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(int checkNum) {
            this.checkNum = checkNum;
        }

        public List<CartResultBean> getCartResult() {
            return cartResult;
        }

        public void setCartResult(List<CartResultBean> cartResult) {
            this.cartResult = cartResult;
        }

        public List<CartResultBean> getCartOutResult() {
            return cartOutResult;
        }

        public void setCartOutResult(List<CartResultBean> cartOutResult) {
            this.cartOutResult = cartOutResult;
        }

        public static class CartResultBean {
            private String id;
            private String goodsCode;
            /**
             * Held next to goodsCode as a separate string; neither is derived from the other.
             */
            private String virtualGoodsCode;
            private String goodsName;
            private String imgUrl;
            private String specifications;
            /**
             * Text, so adding it to the double total needs parsing first, e.g. "12.50" parses to
             * 12.5.
             */
            private String price;
            private int num;
            /**
             * isOut, isCheck and inventory are ints that default to 0 when never set, and nothing
             * here checks num against inventory.
             */
            private int isOut;
            private int isCheck;
            private int inventory;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getVirtualGoodsCode() {
                return virtualGoodsCode;
            }

            public void setVirtualGoodsCode(String virtualGoodsCode) {
                this.virtualGoodsCode = virtualGoodsCode;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getIsOut() {
                return isOut;
            }

            public void setIsOut(int isOut) {
                this.isOut = isOut;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public int getInventory() {
                return inventory;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }
        }
    }
}
