/*
 * Carries a list of goods entries, each with an image URL and a goods name, through plain
 * accessors.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The goods a prize brings.
 */
public class DrawOrderData {
    /**
     * Null until set. The getter returns the stored list itself, not a copy.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String imgUrl;
        private String goodsName;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
