/*
 * Holds one logistics detail reply as plain getters and setters with no logic. The outer result
 * wraps an OrderInfoBean and a list of ShippingInfoBean entries. The OrderInfoBean has the carrier
 * name, tracking number, destination province, city, district, street address and a product image.
 * Each ShippingInfoBean is a time, context and desc string. Every setter stores the reference it
 * gets, so lists are shared rather than copied, and any field never set stays null.
 */
package com.brasanix.zimeihui.entity.shop;

import java.util.List;

/**
 * 物流详情
 */
public class LogisticsData {
    /**
     * Null until setResult is called, so readers must check it before reaching orderInfo or
     * shippingInfo.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private OrderInfoBean orderInfo;
        /**
         * The list keeps whatever order it was given in. Nothing here sorts the entries by time,
         * and the list may be null or empty.
         */
        private List<ShippingInfoBean> shippingInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public List<ShippingInfoBean> getShippingInfo() {
            return shippingInfo;
        }

        public void setShippingInfo(List<ShippingInfoBean> shippingInfo) {
            this.shippingInfo = shippingInfo;
        }

        /**
         * The destination is split into province, city, district and address, and no joined form
         * is stored. A screen that shows the full address must join them itself.
         */
        public static class OrderInfoBean {
            private String shippingName;
            private String shippingNo;
            private String province;
            private String city;
            private String district;
            private String address;
            private String productImg;

            public String getShippingName() {
                return shippingName;
            }

            public void setShippingName(String shippingName) {
                this.shippingName = shippingName;
            }

            public String getShippingNo() {
                return shippingNo;
            }

            public void setShippingNo(String shippingNo) {
                this.shippingNo = shippingNo;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }
        }

        public static class ShippingInfoBean {
            /**
             * All three are kept as raw strings and time is not parsed, so comparing or sorting
             * entries needs a parse first.
             */
            private String time;
            private String context;
            private String desc;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
