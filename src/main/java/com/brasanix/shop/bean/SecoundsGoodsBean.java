/*
 * Carries one page of seckill goods, with the limit, page and total paging counters beside the
 * list of records. Most getters return fields as stored, but two apply fallbacks: the scene start
 * time never comes back null, and the virtual goods code falls back to the seckill virtual goods
 * code when its own value is empty. Prices, times and the rate are strings, while isOver,
 * isRemind, sales volume and stock are ints that default to 0.
 */
package com.brasanix.shop.bean;

import android.text.TextUtils;

import java.util.List;

public class SecoundsGoodsBean {
    /**
     * The three counters are plain ints stored as received, and no method derives a page count
     * from total and limit; for example, with total 45 and limit 20, the caller must still work
     * out that there are three pages.
     */
    private int limit;
    private int page;
    private int total;
    /**
     * This is null until setResult is called or a mapper fills it, so callers must check it before
     * iterating.
     */
    private List<ResultBean> result;

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One goods record. Only the scene start time and virtual goods code getters alter what is
     * stored, and every other getter returns its field unchanged.
     */
    public static class ResultBean {
        private String goods_original_price;
        private String goods_price;
        private String goods_specifications;
        /**
         * isOver and isRemind are ints rather than booleans, so any value can be stored, and no
         * method here checks them.
         */
        private int isOver;
        private int isRemind;

        private String result;
        private String scene_code;
        private String scene_start_time;
        private String scene_stop_time;
        private String seckill_code;
        private int seckill_sales_volume;
        private String seckill_virtual_goods_code;
        private String seckill_virtual_goods_img;
        private String seckill_virtual_goods_name;
        private int seckill_virtual_goods_stock;
        private String virtual_goods_code;

        //秒抢率

        private String sellRate;

        public String getGoods_original_price() {
            return goods_original_price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_specifications() {
            return goods_specifications;
        }

        public int getIsOver() {
            return isOver;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public String getResult() {
            return result;
        }

        public String getScene_code() {
            return scene_code;
        }

        public String getScene_start_time() {
            // TextUtils.isEmpty is true for both null and "", so a missing start time reads as ""
            // and callers can concatenate or compare it without a null check. getScene_stop_time
            // has no such fallback and can return null.
            if (TextUtils.isEmpty(scene_start_time)) {
                return "";
            } else {
                return scene_start_time;
            }
        }

        public String getScene_stop_time() {
            return scene_stop_time;
        }

        public String getSeckill_code() {
            return seckill_code;
        }

        public int getSeckill_sales_volume() {
            return seckill_sales_volume;
        }

        public String getSeckill_virtual_goods_code() {
            return seckill_virtual_goods_code;
        }

        public String getSeckill_virtual_goods_img() {
            return seckill_virtual_goods_img;
        }

        public String getSeckill_virtual_goods_name() {
            return seckill_virtual_goods_name;
        }

        public int getSeckill_virtual_goods_stock() {
            return seckill_virtual_goods_stock;
        }

        public String getSellRate() {
            return sellRate;
        }

        public String getVirtual_goods_code() {
            // Falls back to the seckill code. For example, if virtual_goods_code is null and
            // seckill_virtual_goods_code is "A1", this returns "A1"; if virtual_goods_code is
            // "B2", this returns "B2" whatever the other field holds. If both are empty, it
            // returns whatever the seckill field holds, null or "".
            if (TextUtils.isEmpty(virtual_goods_code)) {
                return seckill_virtual_goods_code;
            } else {
                return virtual_goods_code;
            }
        }

        public void setGoods_original_price(String goods_original_price) {
            this.goods_original_price = goods_original_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_specifications(String goods_specifications) {
            this.goods_specifications = goods_specifications;
        }

        public void setIsOver(int isOver) {
            this.isOver = isOver;
        }

        public void setIsRemind(int isRemind) {
            this.isRemind = isRemind;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setScene_code(String scene_code) {
            this.scene_code = scene_code;
        }

        public void setScene_start_time(String scene_start_time) {
            this.scene_start_time = scene_start_time;
        }

        public void setScene_stop_time(String scene_stop_time) {
            this.scene_stop_time = scene_stop_time;
        }

        public void setSeckill_code(String seckill_code) {
            this.seckill_code = seckill_code;
        }

        public void setSeckill_sales_volume(int seckill_sales_volume) {
            this.seckill_sales_volume = seckill_sales_volume;
        }

        public void setSeckill_virtual_goods_code(String seckill_virtual_goods_code) {
            this.seckill_virtual_goods_code = seckill_virtual_goods_code;
        }

        public void setSeckill_virtual_goods_img(String seckill_virtual_goods_img) {
            this.seckill_virtual_goods_img = seckill_virtual_goods_img;
        }

        public void setSeckill_virtual_goods_name(String seckill_virtual_goods_name) {
            this.seckill_virtual_goods_name = seckill_virtual_goods_name;
        }

        public void setSeckill_virtual_goods_stock(int seckill_virtual_goods_stock) {
            this.seckill_virtual_goods_stock = seckill_virtual_goods_stock;
        }

        public void setSellRate(String sellRate) {
            this.sellRate = sellRate;
        }

        /**
         * Setting this to "" or null does not make the getter return empty; it makes the getter
         * return the seckill virtual goods code instead.
         */
        public void setVirtual_goods_code(String virtual_goods_code) {
            this.virtual_goods_code = virtual_goods_code;
        }
    }
}
