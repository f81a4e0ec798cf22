/*
 * Holds a list of goods records, each a flat set of text and numeric values with plain getters and
 * setters and no logic of its own. Prices and start and end times are kept as strings exactly as
 * received, so any parsing, comparison or formatting happens in the code that reads them. The
 * outer class only wraps the list, and callers read getResult and walk its ResultBean items.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class SeckillGoodsData {

    /**
     * This is null until setResult is called or a mapper fills it, so callers must check it before
     * iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One goods record. Every field defaults to null or zero until a setter or a name-based mapper
     * fills it, and no getter substitutes a fallback value.
     */
    public static class ResultBean {
        private String category_name;
        private String click_url;
        private String end_time;
        /**
         * Kept as a long rather than an int, so identifiers above 2147483647 fit without overflow.
         */
        private long num_iid;
        private String pic_url;
        /**
         * Both reserve_price and zk_final_price are strings, so the caller must parse them before
         * doing any arithmetic or comparison.
         */
        private String reserve_price;
        private int sold_num;
        private String start_time;
        private String title;
        private int total_amount;
        private String userType;
        private String zk_final_price;

        public String getCategory_name() {
            return category_name;
        }

        public String getClick_url() {
            return click_url;
        }

        public String getEnd_time() {
            return end_time;
        }

        public long getNum_iid() {
            return num_iid;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public int getSold_num() {
            return sold_num;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal_amount() {
            return total_amount;
        }

        public String getUserType() {
            return userType;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setNum_iid(long num_iid) {
            this.num_iid = num_iid;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
        }

        public void setSold_num(int sold_num) {
            this.sold_num = sold_num;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_amount(int total_amount) {
            this.total_amount = total_amount;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }
    }
}
