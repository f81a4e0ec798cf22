/*
 * Nests the goods item type two levels deep inside otherwise empty classes, so it is named
 * TbGoodsSearchBean.ResultBean.MapDataBean. Every field is text. getCouponFinalPrice is the one
 * member that computes anything: it turns the sale price and the coupon into the price after the
 * discount.
 */
package com.brasanix.circle.bean;

public class TbGoodsSearchBean {

    public static class ResultBean {

        /**
         * A Taobao goods item as the goods search lists it, prices as text.
         */
        public static class MapDataBean {
            private String title;
            private String pict_url;
            private String shop_title;
            private String coupon_amount;
            private String zk_final_price;
            private String reserve_price;
            private String sharePrice;
            private String nick;

            /**
             * The price after the coupon: zk_final_price less coupon_amount, e.g. "59.9" and "10"
             * give "49.9".
             */
            public String getCouponFinalPrice() {
                // A null, empty or all-blank coupon means no discount, so the sale price text
                // comes back untouched, even when it is itself null.
                if (coupon_amount == null || coupon_amount.trim().isEmpty()) {
                    return zk_final_price;
                }
                // BigDecimal keeps the decimal digits exact. stripTrailingZeros and toPlainString
                // then give short plain text: "100" less "50" is 50, which stripTrailingZeros
                // turns into 5E+1, and toPlainString prints it as "50" again. A coupon larger than
                // the price gives a negative result, such as "5" less "10" giving "-5". Text that
                // is not a number, including a coupon padded with spaces, throws
                // NumberFormatException.
                return new java.math.BigDecimal(zk_final_price).subtract(new java.math.BigDecimal(coupon_amount))
                        .stripTrailingZeros().toPlainString();
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPict_url() {
                return pict_url;
            }

            public void setPict_url(String pict_url) {
                this.pict_url = pict_url;
            }

            public String getShop_title() {
                return shop_title;
            }

            public void setShop_title(String shop_title) {
                this.shop_title = shop_title;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public String getZk_final_price() {
                return zk_final_price;
            }

            public void setZk_final_price(String zk_final_price) {
                this.zk_final_price = zk_final_price;
            }

            public String getReserve_price() {
                return reserve_price;
            }

            public void setReserve_price(String reserve_price) {
                this.reserve_price = reserve_price;
            }

            public String getSharePrice() {
                return sharePrice;
            }

            public void setSharePrice(String sharePrice) {
                this.sharePrice = sharePrice;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }
        }
    }
}
