/*
 * Describes a group-buy product as one result object with its stock and prices, plus a list of
 * variants, each a GoodlistBean. Both nested classes are static, so each can be built without an
 * enclosing instance. Every field is filled through a setter except three variant fields, which
 * have getters only. Each getter returns the stored value itself.
 */
package com.brasanix.zimeihui.entity.collage;

import java.util.List;

/**
 * 拼团商品的规格
 */
public class CollageGoodPD {
    /**
     * Null until set, and stock, prices and the variant list are all read through it, so a null
     * check comes first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int stock;
        private double priceRange;
        /**
         * This oldPrice belongs to the product as a whole, and each GoodlistBean keeps its own
         * separate oldPrice field.
         */
        private double oldPrice;
        /**
         * getGoodlist returns this same list, not a copy, so changes made through it show up in
         * the bean.
         */
        private List<GoodlistBean> goodlist;

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public double getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(double priceRange) {
            this.priceRange = priceRange;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public List<GoodlistBean> getGoodlist() {
            return goodlist;
        }

        public void setGoodlist(List<GoodlistBean> goodlist) {
            this.goodlist = goodlist;
        }

        public static class GoodlistBean {
            private int id;
            private String goodsCode;
            private String imgUrl;
            private String specifications;
            private int islimitOne;
            /**
             * Held with the other variant fields; nothing in this class checks it against stock,
             * activityInventory or islimitOne.
             */
            private int selectNum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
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

            public int getIslimitOne() {
                return islimitOne;
            }

            public void setIslimitOne(int islimitOne) {
                this.islimitOne = islimitOne;
            }

            public int getSelectNum() {
                return selectNum;
            }

            public void setSelectNum(int selectNum) {
                this.selectNum = selectNum;
            }

            /**
             * These three fields have no setters and no line here assigns them, so they keep their
             * defaults of 0 and 0.0 unless they are set by direct field access such as reflection.
             */
            private int activityInventory;
            private double activityPrice;
            private double oldPrice;

            public int getActivityInventory() {
                return activityInventory;
            }

            public double getActivityPrice() {
                return activityPrice;
            }

            public double getOldPrice() {
                return oldPrice;
            }
        }
    }
}
