/*
 * Holds the detail of one order as three levels. A wrapper holds a single result. The result holds
 * the order's amounts, times, address, buyer and status fields and a list of packages, and each
 * package holds a list of goods lines. The classes hold no logic and no shared state. Each one is
 * a bean whose data goes in and out only through its getter and setter pairs. The wrapper, the
 * result, each package and each goods line override toString to serialise themselves with
 * fastjson's JSON.toJSONString, so logging any node prints it and everything beneath it as one
 * JSON text. Nothing keeps the levels consistent, so a goods line's own orderId, packId and
 * packStatus hold whatever was set on them, independent of the enclosing order and package.
 */
package com.brasanix.personal.entry;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class PointOrderInfoData {

    /**
     * Stays null until setResult is called. fastjson leaves null properties out by default, so an
     * empty wrapper prints as {} rather than with a null result key.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // toJSONString reads the properties through their getters and writes nested beans inline,
        // so the nested toString overrides are not used here. Only the outer call produces the
        // text.
        return JSON.toJSONString(this);
    }

    /**
     * All money values here are doubles, so values built by adding them carry binary rounding. For
     * example, 0.1 + 0.2 yields 0.30000000000000004, so formatting or comparing amounts needs
     * rounding rather than exact equality.
     */
    public static class ResultBean {

        private String headImgUrlWX;
        private String fhTime;
        private String canlTime;
        private double balanceAmount;
        private String city;
        private String district;
        private double orderAmount;
        /**
         * endTime and otm are the only long-typed times in the order. The other time fields are
         * strings kept exactly as set, with no parsing or format check here.
         */
        private long endTime;
        private String orderId;
        private String creTime;
        /**
         * Numeric fields such as orderStatus, integral and isOld are primitives, so a value that
         * is never set reads as 0. An absent value cannot be told apart from an explicit 0.
         */
        private int orderStatus;
        private String orderType;
        private double vipAmount;
        private int integral;
        private int isOld;
        private String shippingNo;
        private String refuseReason;
        private String address;
        private String exceTime;
        private String payChannel;
        private double singleAmount;
        private String province;
        private double fullAmount;
        private long otm;
        private double payAmount;
        private String isShow;
        private String shippingName;
        /**
         * The field starts with a capital letter, but a getter-based serialiser such as fastjson
         * sees only the accessor pair getIsFefund/setIsFefund. That pair gives the property name
         * isFefund, so renaming the accessors changes the JSON key while renaming the field does
         * not.
         */
        private String IsFefund;
        private String payTime;
        private double goodsAmount;
        private String mobile;
        private double shippingAmount;
        private String nicknameWX;
        /**
         * No getRefuseExplain/setRefuseExplain pair exists, so serialisation through getters, as
         * toString does, emits this value under the key exception rather than refuseExplain.
         */
        private String refuseExplain;
        private String consignee;
        private double birthAmount;
        private String createTime;
        private String payPlanCode;
        /**
         * isPay and isShow are strings, not booleans. Nothing in this class interprets them, so
         * any comparison must match the exact text that was set.
         */
        private String isPay;

        public String getIsPay() {
            return isPay;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public String getIsFefund() {
            return IsFefund;
        }

        public void setIsFefund(String isFefund) {
            this.IsFefund = isFefund;
        }



        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }


        public String getShippingName() {
            return shippingName;
        }

        public void setShippingName(String shippingName) {
            this.shippingName = shippingName;
        }


        public String getPayPlanCode() {
            return payPlanCode;
        }

        public void setPayPlanCode(String payPlanCode) {
            this.payPlanCode = payPlanCode;
        }

        /**
         * Stays null when nothing was set, so callers that loop over packages must check for null
         * before iterating. The same holds for each package's goodsList.
         */
        private List<PackListBean> packList;

        public String getHeadImgUrlWX() {
            return headImgUrlWX;
        }

        public void setHeadImgUrlWX(String headImgUrlWX) {
            this.headImgUrlWX = headImgUrlWX;
        }

        public String getFhTime() {
            return fhTime;
        }

        public void setFhTime(String fhTime) {
            this.fhTime = fhTime;
        }

        public String getCanlTime() {
            return canlTime;
        }

        public void setCanlTime(String canlTime) {
            this.canlTime = canlTime;
        }

        public double getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(double balanceAmount) {
            this.balanceAmount = balanceAmount;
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

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCreTime() {
            return creTime;
        }

        public void setCreTime(String creTime) {
            this.creTime = creTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public double getVipAmount() {
            return vipAmount;
        }

        public void setVipAmount(double vipAmount) {
            this.vipAmount = vipAmount;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getIsOld() {
            return isOld;
        }

        public void setIsOld(int isOld) {
            this.isOld = isOld;
        }

        public String getShippingNo() {
            return shippingNo;
        }

        public void setShippingNo(String shippingNo) {
            this.shippingNo = shippingNo;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getExceTime() {
            return exceTime;
        }

        public void setExceTime(String exceTime) {
            this.exceTime = exceTime;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public double getSingleAmount() {
            return singleAmount;
        }

        public void setSingleAmount(double singleAmount) {
            this.singleAmount = singleAmount;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public double getFullAmount() {
            return fullAmount;
        }

        public void setFullAmount(double fullAmount) {
            this.fullAmount = fullAmount;
        }

        public long getOtm() {
            return otm;
        }

        public void setOtm(long otm) {
            this.otm = otm;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public double getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(double goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public double getShippingAmount() {
            return shippingAmount;
        }

        public void setShippingAmount(double shippingAmount) {
            this.shippingAmount = shippingAmount;
        }

        public String getNicknameWX() {
            return nicknameWX;
        }

        public void setNicknameWX(String nicknameWX) {
            this.nicknameWX = nicknameWX;
        }

        // The exception text is stored in refuseExplain.
        public String getException() {
            return refuseExplain;
        }

        public void setException(String exception) {
            this.refuseExplain = exception;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public double getBirthAmount() {
            return birthAmount;
        }

        public void setBirthAmount(double birthAmount) {
            this.birthAmount = birthAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<PackListBean> getPackList() {
            return packList;
        }

        public void setPackList(List<PackListBean> packList) {
            this.packList = packList;
        }

        @Override
        public String toString() {
            // This produces the same JSON as the wrapper's output for this level, because fastjson
            // walks the same getters. It does not include the enclosing wrapper.
            return JSON.toJSONString(this);
        }

        /**
         * One package of the order: an id, a status kept as a string, and the goods lines placed
         * in it.
         */
        public static class PackListBean {

            private String packId;
            private String packStatus;
            /**
             * A null list means no goods were set. An empty list is a separate state, and this
             * class does not turn one into the other.
             */
            private List<GoodsListBean> goodsList;

            public String getPackId() {
                return packId;
            }

            public void setPackId(String packId) {
                this.packId = packId;
            }

            public String getPackStatus() {
                return packStatus;
            }

            public void setPackStatus(String packStatus) {
                this.packStatus = packStatus;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            @Override
            public String toString() {
                return JSON.toJSONString(this);
            }

            /**
             * One line of goods inside a package, with its product, price, quantity and display
             * fields. It repeats orderId, packId and packStatus on its own, so those values need
             * not match the parents unless whoever fills them keeps them in step.
             */
            public static class GoodsListBean {

                private String imgProduct;
                private String name;
                private double price;
                private double marketPrice;
                private String productId;
                /**
                 * The quantity is an int defaulting to 0, and price is a double, so multiplying
                 * them gives a double subject to the same rounding as the order amounts.
                 */
                private int num;
                /**
                 * The commission is kept as a string here, unlike the double-typed
                 * commissionAmount on shop goods items. Arithmetic on it needs parsing first, for
                 * example Double.parseDouble("1.5").
                 */
                private String commissionAmount;
                private String orderId;
                /**
                 * A plain int flag, 0 when unset. The class attaches no meaning to other values.
                 */
                private int isGiftPacksOrder;
                private String virtualGoodsCode;
                private String killCode;
                private String remarkProduct;
                private String packId;
                private String packStatus;
                /**
                 * The status text and time for the pack are kept as strings alongside packStatus,
                 * and nothing checks that they agree.
                 */
                private String packStatusContext;
                private String packStatusTime;

                public String getImgProduct() {
                    return imgProduct;
                }

                public void setImgProduct(String imgProduct) {
                    this.imgProduct = imgProduct;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public double getMarketPrice() {
                    return marketPrice;
                }

                public void setMarketPrice(double marketPrice) {
                    this.marketPrice = marketPrice;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getCommissionAmount() {
                    return commissionAmount;
                }

                public void setCommissionAmount(String commissionAmount) {
                    this.commissionAmount = commissionAmount;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public int getIsGiftPacksOrder() {
                    return isGiftPacksOrder;
                }

                public void setIsGiftPacksOrder(int isGiftPacksOrder) {
                    this.isGiftPacksOrder = isGiftPacksOrder;
                }

                public String getVirtualGoodsCode() {
                    return virtualGoodsCode;
                }

                public void setVirtualGoodsCode(String virtualGoodsCode) {
                    this.virtualGoodsCode = virtualGoodsCode;
                }

                public String getKillCode() {
                    return killCode;
                }

                public void setKillCode(String killCode) {
                    this.killCode = killCode;
                }

                public String getRemarkProduct() {
                    return remarkProduct;
                }

                public void setRemarkProduct(String remarkProduct) {
                    this.remarkProduct = remarkProduct;
                }

                public String getPackId() {
                    return packId;
                }

                public void setPackId(String packId) {
                    this.packId = packId;
                }

                public String getPackStatus() {
                    return packStatus;
                }

                public void setPackStatus(String packStatus) {
                    this.packStatus = packStatus;
                }

                public String getPackStatusContext() {
                    return packStatusContext;
                }

                public void setPackStatusContext(String packStatusContext) {
                    this.packStatusContext = packStatusContext;
                }

                public String getPackStatusTime() {
                    return packStatusTime;
                }

                public void setPackStatusTime(String packStatusTime) {
                    this.packStatusTime = packStatusTime;
                }

                @Override
                public String toString() {
                    // Serialises only this goods line through its getters, so logging one line
                    // prints its own fields without the package or order around it.
                    return JSON.toJSONString(this);
                }
            }
        }


    }
}
