/*
 * Holds one page of seckill goods: page, limit and total describe the paging, and result carries
 * the ResultBean rows for that page. ResultBean is a plain property holder whose getters mostly
 * return their fields as set, with two exceptions: the virtual goods code falls back to the
 * seckill virtual goods code when empty, and the scene start time turns null into an empty string.
 * No member checks that page, limit and total agree with the size of result.
 */
package com.zallalin.shop.bean;

import android.text.TextUtils;

import java.util.List;

public class SecoundsGoodsBean {

    private int page;
    private int limit;
    private int total;
    /**
     * Null until setResult is called; nothing here guards against that, so callers iterating the
     * page must check it first.
     */
    private List<ResultBean> result;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One seckill entry; its getter and setter names copy the snake_case field names, so each
     * property name matches its field, for example seckill_code, and renaming a field without its
     * accessors breaks that match.
     */
    public static class ResultBean {

        private String seckill_code;
        private int seckill_sales_volume;
        private String seckill_virtual_goods_code;
        private String seckill_virtual_goods_name;
        /**
         * Stock and sales volume are ints and default to 0 when never set, so 0 cannot tell an
         * empty stock from a missing value.
         */
        private int seckill_virtual_goods_stock;
        private String seckill_virtual_goods_img;
        /**
         * Both prices are kept as unparsed Strings, so any numeric use must parse them and handle
         * null.
         */
        private String goods_original_price;
        private String goods_price;
        /**
         * isRemind and isOver are int flags with a default of 0; this class gives no meaning to
         * any value.
         */
        private int isRemind;
        private int isOver;
        private String sellRate;
        private String scene_start_time;
        private String scene_stop_time;
        private String scene_code;
        private String goods_specifications;
        /**
         * This result is a single String, separate from the outer class's result list of the same
         * name.
         */
        private String result;
        private String virtual_goods_code;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getSeckill_virtual_goods_code() {
            return seckill_virtual_goods_code;
        }

        public void setSeckill_virtual_goods_code(String seckill_virtual_goods_code) {
            this.seckill_virtual_goods_code = seckill_virtual_goods_code;
        }

        // 没有单独设置时使用秒杀商品编码
        public String getVirtual_goods_code() {
            // TextUtils.isEmpty treats null and "" alike, so an empty code also falls back: with
            // virtual_goods_code "" and seckill_virtual_goods_code "A1" the getter returns "A1";
            // when both are unset it still returns null.
            if (TextUtils.isEmpty(virtual_goods_code))
            {
                return seckill_virtual_goods_code;
            }

            return virtual_goods_code;
        }

        public void setVirtual_goods_code(String virtual_goods_code) {
            this.virtual_goods_code = virtual_goods_code;
        }

        public int getSeckill_sales_volume() {
            return seckill_sales_volume;
        }

        public void setSeckill_sales_volume(int seckill_sales_volume) {
            this.seckill_sales_volume = seckill_sales_volume;
        }

        public String getSeckill_virtual_goods_name() {
            return seckill_virtual_goods_name;
        }

        public void setSeckill_virtual_goods_name(String seckill_virtual_goods_name) {
            this.seckill_virtual_goods_name = seckill_virtual_goods_name;
        }

        public String getGoods_original_price() {
            return goods_original_price;
        }

        public void setGoods_original_price(String goods_original_price) {
            this.goods_original_price = goods_original_price;
        }

        /**
         * Null or empty both come back as "", so callers can concatenate or compare without a null
         * check; getScene_stop_time has no such default and can return null.
         */
        public String getScene_start_time() {
            if (TextUtils.isEmpty(scene_start_time))
            {
                return "";
            }
            return scene_start_time;
        }

        public void setScene_start_time(String scene_start_time) {
            this.scene_start_time = scene_start_time;
        }

        public String getSeckill_virtual_goods_img() {
            return seckill_virtual_goods_img;
        }

        public void setSeckill_virtual_goods_img(String seckill_virtual_goods_img) {
            this.seckill_virtual_goods_img = seckill_virtual_goods_img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getSeckill_code() {
            return seckill_code;
        }

        public void setSeckill_code(String seckill_code) {
            this.seckill_code = seckill_code;
        }

        public int getSeckill_virtual_goods_stock() {
            return seckill_virtual_goods_stock;
        }

        public void setSeckill_virtual_goods_stock(int seckill_virtual_goods_stock) {
            this.seckill_virtual_goods_stock = seckill_virtual_goods_stock;
        }

        public String getSellRate() {
            return sellRate;
        }

        public void setSellRate(String sellRate) {
            this.sellRate = sellRate;
        }

        public String getGoods_specifications() {
            return goods_specifications;
        }

        public void setGoods_specifications(String goods_specifications) {
            this.goods_specifications = goods_specifications;
        }

        public String getScene_stop_time() {
            return scene_stop_time;
        }

        public void setScene_stop_time(String scene_stop_time) {
            this.scene_stop_time = scene_stop_time;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public void setIsRemind(int isRemind) {
            this.isRemind = isRemind;
        }

        public int getIsOver() {
            return isOver;
        }

        public void setIsOver(int isOver) {
            this.isOver = isOver;
        }

        public String getScene_code() {
            return scene_code;
        }

        public void setScene_code(String scene_code) {
            this.scene_code = scene_code;
        }
    }
}
