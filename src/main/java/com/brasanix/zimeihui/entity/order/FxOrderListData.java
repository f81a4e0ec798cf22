/*
 * Holds an order list in which result is itself the list of orders, with no wrapping object,
 * unlike the single-result classes. Each ResultBean is one order with its status, amount, points
 * and time, and retOrderGoods lists the goods in it. Every getter returns the stored value itself.
 * Every field stays at its default (null, 0 or 0.0) until its setter runs.
 */
package com.brasanix.zimeihui.entity.order;

import java.util.List;

/**
 * 我的订单列表
 */
public class FxOrderListData {
    /**
     * Null until set, so a missing list reads as null, not as an empty list; check it before
     * looping.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String orderId;
        private String orderType;
        /**
         * The numeric status and orderStatusName are set separately and never checked against each
         * other here.
         */
        private int orderStatus;
        private String orderStatusName;
        /**
         * A double, whereas each item's price and marketPrice are Strings, so comparing the two
         * needs a parse first.
         */
        private double orderAmount;
        private int integral;
        private String payPlanCode;
        /**
         * Text as received; this class does not parse it into a date.
         */
        private String createTime;
        /**
         * May be null if never set, and getRetOrderGoods returns this list itself, not a copy.
         */
        private List<RetOrderGoodsBean> retOrderGoods;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getPayPlanCode() {
            return payPlanCode;
        }

        public void setPayPlanCode(String payPlanCode) {
            this.payPlanCode = payPlanCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<RetOrderGoodsBean> getRetOrderGoods() {
            return retOrderGoods;
        }

        public void setRetOrderGoods(List<RetOrderGoodsBean> retOrderGoods) {
            this.retOrderGoods = retOrderGoods;
        }

        public static class RetOrderGoodsBean {
            private String name;
            private String imgProduct;
            private String remarkProduct;
            /**
             * price and marketPrice are text, so any arithmetic needs a parse, and
             * Double.parseDouble throws NumberFormatException on non-numeric input such as an
             * empty string.
             */
            private String price;
            private String marketPrice;
            /**
             * An int count that reads 0 when never set.
             */
            private int num;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgProduct() {
                return imgProduct;
            }

            public void setImgProduct(String imgProduct) {
                this.imgProduct = imgProduct;
            }

            public String getRemarkProduct() {
                return remarkProduct;
            }

            public void setRemarkProduct(String remarkProduct) {
                this.remarkProduct = remarkProduct;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
