/*
 * Holds a list of followed entries in one ResultBean shape, storing and returning each field
 * without logic; getResult returns the stored list itself, not a copy.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * The shops and goods the user follows.
 */
public class FollowShopBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Every field is a string and none is required, so any getter can return null; type is
         * stored unchecked and nothing here switches on it or ties it to virtualGoodsCode.
         */
        private String virtualGoodsCode;
        /**
         * id is a string separate from virtualGoodsCode, and neither is derived from the other.
         */
        private String id;
        private String goodsName;
        private String imgUrl;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVirtualGoodsCode() {
            return virtualGoodsCode;
        }

        public void setVirtualGoodsCode(String virtualGoodsCode) {
            this.virtualGoodsCode = virtualGoodsCode;
        }
    }
}
