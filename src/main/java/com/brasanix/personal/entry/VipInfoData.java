/*
 * Holds one VIP level as parsed from a response: result wraps a ResultBean with the level's id,
 * name, card image and price, each read and written through plain getters and setters.
 */
package com.brasanix.personal.entry;

/**
 * A VIP level to buy.
 */
public class VipInfoData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int id;
        private String vipLevelName;
        private String vipLevelCardImg;
        /**
         * The price is a String, so it keeps its text form and is not parsed as a number here; an
         * unset price reads null.
         */
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVipLevelName() {
            return vipLevelName;
        }

        public void setVipLevelName(String vipLevelName) {
            this.vipLevelName = vipLevelName;
        }

        public String getVipLevelCardImg() {
            return vipLevelCardImg;
        }

        public void setVipLevelCardImg(String vipLevelCardImg) {
            this.vipLevelCardImg = vipLevelCardImg;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
