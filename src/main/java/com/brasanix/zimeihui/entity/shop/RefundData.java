/*
 * Holds one refund detail reply as plain getters and setters. Its result carries the refund's
 * codes with ready display names, times, return shipping data, contact data, the pay channel, the
 * amount and a goodsDetail list of GoodsDetailBean items. Every value except the item count num is
 * a String, and nothing is parsed, checked or derived. Setters store references as given, so the
 * goods list is shared with the caller.
 */
package com.brasanix.zimeihui.entity.shop;

import java.util.List;

/**
 * 退款详情
 */
public class RefundData {
    /**
     * Null until setResult runs, and every read of the refund fields goes through it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String refundOrderId;
        /**
         * A code paired with refundStatusName, which is its text for display. Nothing here keeps
         * the two consistent when only one of them is set.
         */
        private String refundStatus;
        private String refundStatusName;
        /**
         * The same pairing as refundStatus: a code in refundType and its display text in
         * refundTypeName.
         */
        private String refundType;
        private String refundTypeName;
        /**
         * Times stay as strings in whatever format they arrive, so comparing refundTime, applyTime
         * or remainingTime needs a parse first.
         */
        private String refundTime;
        private String refuseReason;
        /**
         * Kept under this exact spelling and as a String rather than a boolean. The getter and
         * setter use the same spelling, so renaming it changes the bean property name too.
         */
        private String isFefund;
        private String remainingTime;
        /**
         * Address, consignee and phone are separate strings, and none of them is validated or
         * formatted here.
         */
        private String address;
        private String consignee;
        private String phone;
        private String leaveMessage;
        /**
         * Shipping name, number and description are independent strings, and each may be null.
         */
        private String shippingName;
        private String shippingNo;
        private String shippingDesc;
        private String payChannel;
        /**
         * A String, unlike the double amounts of OrderPayData and RefundMoneyPhone, so arithmetic
         * on it needs a null or empty check and a parse first.
         */
        private String realityRefundAmount;
        private String applyReasonName;
        private String applyTime;
        /**
         * Null until set, and the list reference given to setGoodsDetail is kept as is.
         */
        private List<GoodsDetailBean> goodsDetail;

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public void setRefundOrderId(String refundOrderId) {
            this.refundOrderId = refundOrderId;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getRefundStatusName() {
            return refundStatusName;
        }

        public void setRefundStatusName(String refundStatusName) {
            this.refundStatusName = refundStatusName;
        }

        public String getRefundType() {
            return refundType;
        }

        public void setRefundType(String refundType) {
            this.refundType = refundType;
        }

        public String getRefundTypeName() {
            return refundTypeName;
        }

        public void setRefundTypeName(String refundTypeName) {
            this.refundTypeName = refundTypeName;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public String getIsFefund() {
            return isFefund;
        }

        public void setIsFefund(String isFefund) {
            this.isFefund = isFefund;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLeaveMessage() {
            return leaveMessage;
        }

        public void setLeaveMessage(String leaveMessage) {
            this.leaveMessage = leaveMessage;
        }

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

        public String getShippingDesc() {
            return shippingDesc;
        }

        public void setShippingDesc(String shippingDesc) {
            this.shippingDesc = shippingDesc;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getRealityRefundAmount() {
            return realityRefundAmount;
        }

        public void setRealityRefundAmount(String realityRefundAmount) {
            this.realityRefundAmount = realityRefundAmount;
        }

        public String getApplyReasonName() {
            return applyReasonName;
        }

        public void setApplyReasonName(String applyReasonName) {
            this.applyReasonName = applyReasonName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public List<GoodsDetailBean> getGoodsDetail() {
            return goodsDetail;
        }

        public void setGoodsDetail(List<GoodsDetailBean> goodsDetail) {
            this.goodsDetail = goodsDetail;
        }

        /**
         * One goods line of the refund: name, description, image, price and count.
         */
        public static class GoodsDetailBean {
            private String productName;
            private String productDesc;
            private String img;
            /**
             * A String like the other amounts, so price times num needs a parse. For example,
             * price "12.50" and num 2 give 25.00 only after parsing.
             */
            private String price;
            /**
             * The only primitive field here; it reads 0 when never set.
             */
            private int num;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public void setProductDesc(String productDesc) {
                this.productDesc = productDesc;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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
