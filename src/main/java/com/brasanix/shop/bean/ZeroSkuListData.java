/*
 * Models a three-level nesting: an outer holder with a single result object, which holds a list of
 * per-variant records. Reaching a record takes getResult() and then
 * getMeetaoZerobuyGoodsSkuVOList(), and either step may return null, so each needs a check. Unlike
 * TmGoodBean, none of these types implements Serializable. All values are stored as Strings with
 * no validation or conversion.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class ZeroSkuListData {

    /**
     * Null until set; readers must check it before descending into the list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds only the list, so the list size is the only count this level provides.
     */
    public static class ResultBean {
        /**
         * Stored and returned by reference, so null and empty are distinct states.
         */
        private List<MeetaoZerobuyGoodsSkuVOListBean> meetaoZerobuyGoodsSkuVOList;

        public List<MeetaoZerobuyGoodsSkuVOListBean> getMeetaoZerobuyGoodsSkuVOList() {
            return meetaoZerobuyGoodsSkuVOList;
        }

        public void setMeetaoZerobuyGoodsSkuVOList(List<MeetaoZerobuyGoodsSkuVOListBean> meetaoZerobuyGoodsSkuVOList) {
            this.meetaoZerobuyGoodsSkuVOList = meetaoZerobuyGoodsSkuVOList;
        }

        /**
         * All nine fields are Strings that default to null, so quantities such as goodsStock and
         * goodsLimitNum must be parsed before any comparison or arithmetic, and null or
         * non-numeric text must be handled at that point.
         */
        public static class MeetaoZerobuyGoodsSkuVOListBean {
            /**
             * goodsLimitNum : 用户已兑换的该规格商品数量
             * goodsOriginalPrice : 商品原价
             * goodsPrice : 商品现价
             * goodsSpecifications : 规格
             * goodsStock : 库存
             * virtualGoodsCode : 虚拟商品编码
             * zeroCode : 0元购商品编码
             */

            private String goodsCode;
            private String goodsImg;
            private String goodsLimitNum;
            private String goodsOriginalPrice;
            private String goodsPrice;
            private String goodsSpecifications;
            private String goodsStock;
            private String virtualGoodsCode;
            private String zeroCode;


            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsLimitNum() {
                return goodsLimitNum;
            }

            public void setGoodsLimitNum(String goodsLimitNum) {
                this.goodsLimitNum = goodsLimitNum;
            }

            public String getGoodsOriginalPrice() {
                return goodsOriginalPrice;
            }

            public void setGoodsOriginalPrice(String goodsOriginalPrice) {
                this.goodsOriginalPrice = goodsOriginalPrice;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsSpecifications() {
                return goodsSpecifications;
            }

            public void setGoodsSpecifications(String goodsSpecifications) {
                this.goodsSpecifications = goodsSpecifications;
            }

            public String getGoodsStock() {
                return goodsStock;
            }

            public void setGoodsStock(String goodsStock) {
                this.goodsStock = goodsStock;
            }

            public String getVirtualGoodsCode() {
                return virtualGoodsCode;
            }

            public void setVirtualGoodsCode(String virtualGoodsCode) {
                this.virtualGoodsCode = virtualGoodsCode;
            }

            public String getZeroCode() {
                return zeroCode;
            }

            /**
             * Plain assignment. zeroCode and virtualGoodsCode are separate fields, and setting one
             * never fills the other.
             */
            public void setZeroCode(String zeroCode) {
                this.zeroCode = zeroCode;
            }

        }
    }
}
