/*
 * Lists own goods as rows of the nested class result, each with a name, picture URL, minimum price
 * and a select flag.
 */
package com.android.live.bean;

import java.util.List;

/**
 * Own goods as the goods search lists them.
 */
public class ZyGoodBean {
    /**
     * The nested class is named result, the same as this field; in the declaration List<result>
     * result, the first result resolves to the nested type.
     */
    private List<result> result;

    public List<result> getResult() {
        return result;
    }

    public void setResult(List<result> result) {
        this.result = result;
    }

    public static class result {
        private String goodsName;
        private String imgUrl;
        /**
         * A double, unlike the string prices of the other goods beans, so it can be compared
         * directly but reads 0.0 when absent.
         */
        private double minPrice;
        /**
         * False until setSelect runs.
         */
        private boolean select;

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

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
