/*
 * Models a flash-sale home reply in three nested levels: the result holds an advertisement string
 * and a list of sessions. Each session holds start, end and display times, a status and a list of
 * goods. Each goods entry holds a category, click URL, times, a long item id, picture URL, two
 * prices, a sold count, a title and a total amount. Every class only stores what it receives, with
 * plain getters and setters and no checks, and the nested classes are all static, so each level
 * can be built without an instance of the one around it.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class SeckillData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Field names here start with upper-case TBK and the accessors keep that spelling, as in
         * getTBKSeckillAdvertisement.
         */
        private String TBKSeckillAdvertisement;
        private List<TBKSeckillHomeDataBean> TBKSeckillHomeData;

        public String getTBKSeckillAdvertisement() {
            return TBKSeckillAdvertisement;
        }

        public void setTBKSeckillAdvertisement(String TBKSeckillAdvertisement) {
            this.TBKSeckillAdvertisement = TBKSeckillAdvertisement;
        }

        public List<TBKSeckillHomeDataBean> getTBKSeckillHomeData() {
            return TBKSeckillHomeData;
        }

        public void setTBKSeckillHomeData(List<TBKSeckillHomeDataBean> TBKSeckillHomeData) {
            this.TBKSeckillHomeData = TBKSeckillHomeData;
        }

        /**
         * Start, end and show times are kept as strings, so ordering sessions or telling whether
         * one is running needs parsing by the caller.
         */
        public static class TBKSeckillHomeDataBean {

            private String endTime;
            private String showTime;
            private String startTime;
            private String seckillStatus; //秒杀状态
            /**
             * The goods of this session; null until set, so callers must check it before
             * iterating.
             */
            private List<TbkGoodsDataBean> tbkGoodsData;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public List<TbkGoodsDataBean> getTbkGoodsData() {
                return tbkGoodsData;
            }

            public void setTbkGoodsData(List<TbkGoodsDataBean> tbkGoodsData) {
                this.tbkGoodsData = tbkGoodsData;
            }

            public String getSeckillStatus() {
                return seckillStatus;
            }

            public void setSeckillStatus(String seckillStatus) {
                this.seckillStatus = seckillStatus;
            }

            /**
             * Field names use snake_case and the accessors follow them, as in getNum_iid and
             * getZk_final_price.
             */
            public static class TbkGoodsDataBean {

                private String category_name;
                private String click_url;
                private String end_time;
                /**
                 * The item id is a long, so ids beyond the int range fit.
                 */
                private long num_iid;
                private String pic_url;
                /**
                 * Both prices, reserve_price and zk_final_price, stay strings as received, so
                 * comparing or summing them needs parsing first.
                 */
                private String reserve_price;
                /**
                 * sold_num and total_amount are ints, so counts above Integer.MAX_VALUE cannot be
                 * held.
                 */
                private int sold_num;
                private String start_time;
                private String title;
                private int total_amount;
                private String zk_final_price;

                public String getCategory_name() {
                    return category_name;
                }

                public void setCategory_name(String category_name) {
                    this.category_name = category_name;
                }

                public String getClick_url() {
                    return click_url;
                }

                public void setClick_url(String click_url) {
                    this.click_url = click_url;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public long getNum_iid() {
                    return num_iid;
                }

                public void setNum_iid(long num_iid) {
                    this.num_iid = num_iid;
                }

                public String getPic_url() {
                    return pic_url;
                }

                public void setPic_url(String pic_url) {
                    this.pic_url = pic_url;
                }

                public String getReserve_price() {
                    return reserve_price;
                }

                public void setReserve_price(String reserve_price) {
                    this.reserve_price = reserve_price;
                }

                public int getSold_num() {
                    return sold_num;
                }

                public void setSold_num(int sold_num) {
                    this.sold_num = sold_num;
                }

                public String getStart_time() {
                    return start_time;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getTotal_amount() {
                    return total_amount;
                }

                public void setTotal_amount(int total_amount) {
                    this.total_amount = total_amount;
                }

                public String getZk_final_price() {
                    return zk_final_price;
                }

                public void setZk_final_price(String zk_final_price) {
                    this.zk_final_price = zk_final_price;
                }
            }
        }
    }
}
