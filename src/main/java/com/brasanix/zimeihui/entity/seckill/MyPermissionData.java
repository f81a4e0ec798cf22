/*
 * Holds a list of goods entries, each a flat record with an image link, a virtual goods code, an
 * inventory count, two prices, a voucher count and a name. No getter here transforms or checks its
 * field. Until a setter assigns them, the outer list and every string are null and the numbers are
 * zero.
 */
package com.brasanix.zimeihui.entity.seckill;

import java.util.List;

public class MyPermissionData {

    /**
     * The list reference is stored and returned as is, so changes made through the list from
     * getResult show up in this object.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so an entry can be created without an enclosing MyPermissionData instance.
     */
    public static class ResultBean {

        private String imgUrl;
        private String virtualGoodsCode;
        private int totalInventory;
        /**
         * price and salePrice are float, so a value such as 0.1 is stored only approximately;
         * round before comparing or displaying.
         */
        private float price;
        private int vouCherCount;
        private float salePrice;
        private String goodsName;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getVirtualGoodsCode() {
            return virtualGoodsCode;
        }

        public void setVirtualGoodsCode(String virtualGoodsCode) {
            this.virtualGoodsCode = virtualGoodsCode;
        }

        public int getTotalInventory() {
            return totalInventory;
        }

        public void setTotalInventory(int totalInventory) {
            this.totalInventory = totalInventory;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getVouCherCount() {
            return vouCherCount;
        }

        public void setVouCherCount(int vouCherCount) {
            this.vouCherCount = vouCherCount;
        }

        public float getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(float salePrice) {
            this.salePrice = salePrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
