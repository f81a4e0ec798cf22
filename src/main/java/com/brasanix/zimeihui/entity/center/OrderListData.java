/*
 * Models an order as a tree of plain beans: OrderListData holds one ResultBean, which carries
 * order-wide amounts, times, address and status plus packList (PackListBean entries, each with its
 * own GoodsListBean list) and appendantList (GiftBean entries). No setter validates or converts
 * its input and no method computes totals. Money appears both as double and as String fields, so
 * callers must check each field's type before arithmetic. Every class except GiftBean renders
 * itself as JSON in toString through fastjson, which reads getters, so keys follow getter names
 * rather than field names.
 */
package com.brasanix.zimeihui.entity.center;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class OrderListData {

    /**
     * Null until setResult is called; getResult returns it as is, so callers reading a fresh
     * instance must null-check.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Serializes the whole tree, nesting ResultBean and its lists under the key result; fastjson's
     * default settings leave null fields out.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * Static nested class, so it can be created on its own with new OrderListData.ResultBean(),
     * without an outer instance.
     */
    public static class ResultBean {
        /**
         * Amount fields typed double read 0.0 when never set, so an absent amount looks the same
         * as a real zero.
         */
        private double vipAmount;
        /**
         * endTime and otm are numeric longs, unlike the String time fields; nothing here converts
         * between the two forms.
         */
        private long endTime;
        /**
         * Time fields typed String are stored verbatim; no parsing or format check happens on set.
         */
        private String payTime;
        private String creTime;
        private int integral;
        private String city;
        /**
         * singleAmount, fullAmount, birthAmount and balanceAmount are separate doubles; no getter
         * sums them or relates them to payAmount or orderAmount.
         */
        private double singleAmount;
        private double fullAmount;
        private double birthAmount;
        private double balanceAmount;
        /**
         * As doubles, sums of these amounts carry binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004, so round before display or equality checks.
         */
        private double payAmount;
        private String province;
        private String nicknameWX;
        private String district;
        private String shippingName;
        private String orderId;
        private int isOld;
        private long otm;

        private String headImgUrlWX;
        /**
         * isPay and isShow are Strings: compare them with equals, since == tests reference
         * identity, and expect null when never set.
         */
        private String isPay;
        private String canlTime;
        private String orderType;
        private String shippingNo;
        /**
         * orderStatus is an int, so it compares with == and reads 0 when never set.
         */
        private int orderStatus;
        private String payChannel;
        /**
         * shippingAmount is a double while shippingNo and shippingName are Strings; the three are
         * independent fields with no cross-check.
         */
        private double shippingAmount;
        private String fhTime;
        private String refuseReason;
        /**
         * address is stored apart from province, city and district; nothing here joins them, so a
         * full address must be assembled by the caller.
         */
        private String address;
        private String exceTime;
        private String isShow;
        private String mobile;

        /**
         * orderAmount and goodsAmount are doubles but appendantAmount is a String, so mixing them
         * needs Double.parseDouble first, which throws NumberFormatException on non-numeric text
         * and NullPointerException on null.
         */
        private double orderAmount;
        private String createTime;
        private String appendantAmount;
        /**
         * appendantNum is stored separately from appendantList; no method derives one from the
         * other, so they can disagree if set independently.
         */
        private int appendantNum;
        /**
         * Null until setAppendantList; the setter keeps the given list by reference rather than
         * copying it.
         */
        private List<ResultBean.GiftBean> appendantList;

        private double goodsAmount;
        private String payPlanCode;
        private String     consignee;
        private String refuseExplain;
        /**
         * Field name starts with a capital I; its accessors are getIsFefund and setIsFefund, so
         * the bean property is isFefund.
         */
        private String IsFefund;

        /**
         * Returns the stored list itself, so changes made through it show up in this bean and in
         * later toString output.
         */
        public List<ResultBean.GiftBean> getAppendantList() {
            return appendantList;
        }

        public void setAppendantList(List<ResultBean.GiftBean> appendantList) {
            this.appendantList = appendantList;
        }

        public int getAppendantNum() {
            return appendantNum;
        }

        public void setAppendantNum(int appendantNum) {
            this.appendantNum = appendantNum;
        }

        public String getAppendantAmount() {
            return appendantAmount;
        }

        public void setAppendantAmount(String appendantAmount) {
            this.appendantAmount = appendantAmount;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(double goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public String getPayPlanCode() {
            return payPlanCode;
        }

        public void setPayPlanCode(String payPlanCode) {
            this.payPlanCode = payPlanCode;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        /**
         * Reads refuseExplain despite the accessor name, so getter-based JSON tools see this value
         * under the key exception rather than refuseExplain.
         */
        public String getException() {
            return refuseExplain;
        }

        /**
         * Stores into refuseExplain, so any setter-based binding fills this field from a property
         * named exception.
         */
        public void setException(String exception) {
            this.refuseExplain = exception;
        }

        public double getVipAmount() {
            return vipAmount;
        }

        public void setVipAmount(double vipAmount) {
            this.vipAmount = vipAmount;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getCreTime() {
            return creTime;
        }

        public void setCreTime(String creTime) {
            this.creTime = creTime;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public double getSingleAmount() {
            return singleAmount;
        }

        public void setSingleAmount(double singleAmount) {
            this.singleAmount = singleAmount;
        }

        public double getFullAmount() {
            return fullAmount;
        }

        public void setFullAmount(double fullAmount) {
            this.fullAmount = fullAmount;
        }

        public double getBirthAmount() {
            return birthAmount;
        }

        public void setBirthAmount(double birthAmount) {
            this.birthAmount = birthAmount;
        }

        public double getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(double balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getNicknameWX() {
            return nicknameWX;
        }

        public void setNicknameWX(String nicknameWX) {
            this.nicknameWX = nicknameWX;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getShippingName() {
            return shippingName;
        }

        public void setShippingName(String shippingName) {
            this.shippingName = shippingName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Named like a boolean getter but returns int; bean tools still expose it as the property
         * isOld.
         */
        public int getIsOld() {
            return isOld;
        }

        public void setIsOld(int isOld) {
            this.isOld = isOld;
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

        public String getHeadImgUrlWX() {
            return headImgUrlWX;
        }

        public void setHeadImgUrlWX(String headImgUrlWX) {
            this.headImgUrlWX = headImgUrlWX;
        }

        public String getIsPay() {
            return isPay;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public String getCanlTime() {
            return canlTime;
        }

        public void setCanlTime(String canlTime) {
            this.canlTime = canlTime;
        }


        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getShippingNo() {
            return shippingNo;
        }

        public void setShippingNo(String shippingNo) {
            this.shippingNo = shippingNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }


        public double getShippingAmount() {
            return shippingAmount;
        }

        public void setShippingAmount(double shippingAmount) {
            this.shippingAmount = shippingAmount;
        }

        public String getFhTime() {
            return fhTime;
        }

        public void setFhTime(String fhTime) {
            this.fhTime = fhTime;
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

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * packList is declared late in the class; position has no effect, and it is null until
         * setPackList runs.
         */
        private List<ResultBean.PackListBean> packList;

        /**
         * Returns the stored list directly; iterate only after a null check, since an order whose
         * packages were never set leaves this null.
         */
        public List<ResultBean.PackListBean> getPackList() {
            return packList;
        }

        public void setPackList(List<ResultBean.PackListBean> packList) {
            this.packList = packList;
        }

        public String getIsFefund() {
            return IsFefund;
        }

        public void setIsFefund(String isFefund) {
            // No this. prefix is needed: the parameter isFefund differs from the field IsFefund in
            // case, so the assignment targets the field.
            IsFefund = isFefund;
        }

        /**
         * Prints this ResultBean alone as JSON, including packList and appendantList serialized
         * through their elements' getters.
         */
        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }

        /**
         * Groups goods by package; packId and packStatus also appear on each GoodsListBean, and
         * the code does not keep the two copies in sync.
         */
        public static class PackListBean {
            private String packStatus;
            private String packId;
            /**
             * Null until setGoodsList; the setter keeps the list by reference.
             */
            private List<ResultBean.PackListBean.GoodsListBean> goodsList;

            public String getPackStatus() {
                return packStatus;
            }

            public void setPackStatus(String packStatus) {
                this.packStatus = packStatus;
            }

            public String getPackId() {
                return packId;
            }

            public void setPackId(String packId) {
                this.packId = packId;
            }

            /**
             * Returns the stored list itself; callers that modify it change this package's
             * contents too.
             */
            public List<ResultBean.PackListBean.GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<ResultBean.PackListBean.GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * Nested goods are serialized through their getters, so the output matches what
             * ResultBean.toString shows for this package.
             */
            @Override
            public String toString() {
                return JSON.toJSONString(this);
            }

            /**
             * One line item whose prices mix types: marketPrice is a double and price a String,
             * while num is an int that reads 0 when never set.
             */
            public static class GoodsListBean {
                private String commissionAmount;

                public double getMarketPrice() {
                    return marketPrice;
                }

                public void setMarketPrice(double marketPrice) {
                    this.marketPrice = marketPrice;
                }

                private double marketPrice;
                private String killCode;
                private String packStatus;
                private String packId;
                /**
                 * Combining num with price needs Double.parseDouble(price) first, e.g. num 3 with
                 * price "2.50" gives 3 * 2.5 = 7.5.
                 */
                private int num;
                /**
                 * orderId repeats at item level; nothing ties it to the enclosing ResultBean's
                 * orderId.
                 */
                private String orderId;
                private String price;

                public String getVirtualGoodsCode() {
                    return virtualGoodsCode;
                }

                public void setVirtualGoodsCode(String virtualGoodsCode) {
                    this.virtualGoodsCode = virtualGoodsCode;
                }

                private String virtualGoodsCode;
                private String name;
                private String remarkProduct;
                private int isGiftPacksOrder;
                private String imgProduct;
                private String productId;
                private String packStatusTime;
                private String packStatusContext;

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getRemarkProduct() {
                    return remarkProduct;
                }

                public void setRemarkProduct(String remarkProduct) {
                    this.remarkProduct = remarkProduct;
                }

                public String getKillCode() {
                    return killCode;
                }

                public void setKillCode(String killCode) {
                    this.killCode = killCode;
                }

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getImgProduct() {
                    return imgProduct;
                }

                public void setImgProduct(String imgProduct) {
                    this.imgProduct = imgProduct;
                }

                public int getIsGiftPacksOrder() {
                    return isGiftPacksOrder;
                }

                public void setIsGiftPacksOrder(int isGiftPacksOrder) {
                    this.isGiftPacksOrder = isGiftPacksOrder;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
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

                /**
                 * Returns a String, not a number; parse before any arithmetic.
                 */
                public String getCommissionAmount() {
                    return commissionAmount;
                }

                public void setCommissionAmount(String commissionAmount) {
                    this.commissionAmount = commissionAmount;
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

                /**
                 * Serializes one line item through its getters, marketPrice as a JSON number and
                 * price as a JSON string.
                 */
                @Override
                public String toString() {
                    return JSON.toJSONString(this);
                }
            }

        }

        /**
         * One entry of appendantList. It defines no toString, so printing it directly gives
         * Object's default class-and-hash text, though fastjson still serializes it inside
         * ResultBean through its getters.
         */
        public static class GiftBean {
            private String name;
            private String productId;
            private String remarkProduct;
            /**
             * marketPrice is a double while vipPrice and price are Strings, so comparing them
             * needs parsing, e.g. Double.parseDouble("19.9") before checking against a marketPrice
             * of 29.9.
             */
            private double marketPrice;
            private String vipPrice;
            private String imgProduct;
            private String price;
            private int num;
            private String virtualGoodsCode;
            /**
             * shopId is a String; the gift carries its own productId and shopId, independent of
             * the order-level fields.
             */
            private String shopId;

            /**
             * Accessors for did come before the field; it is an int that reads 0 when never set.
             */
            public int getDid() {
                return did;
            }

            public void setDid(int did) {
                this.did = did;
            }

            private int did;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getVirtualGoodsCode() {
                return virtualGoodsCode;
            }

            public void setVirtualGoodsCode(String virtualGoodsCode) {
                this.virtualGoodsCode = virtualGoodsCode;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRemarkProduct() {
                return remarkProduct;
            }

            public void setRemarkProduct(String remarkProduct) {
                this.remarkProduct = remarkProduct;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }

            public String getImgProduct() {
                return imgProduct;
            }

            public void setImgProduct(String imgProduct) {
                this.imgProduct = imgProduct;
            }

            /**
             * Returns 0 when num was never set, which cannot be told apart from an explicit 0.
             */
            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
