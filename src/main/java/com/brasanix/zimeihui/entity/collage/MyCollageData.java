/*
 * Models a paged list of group-order rows in three nested levels. result holds an OrderListBean,
 * whose pageNo, pageSize and total describe the page and whose data list holds one DataBean per
 * row. Every bean is a plain mutable holder with no checks, so any level may be null when the
 * response omits it. Paging values are Strings, so page arithmetic needs parsing first.
 */
package com.brasanix.zimeihui.entity.collage;

import java.util.List;

public class MyCollageData {

    /**
     * Null until filled, so check each step before reading getResult().getOrderList().getData().
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private OrderListBean orderList;

        public OrderListBean getOrderList() {
            return orderList;
        }

        public void setOrderList(OrderListBean orderList) {
            this.orderList = orderList;
        }

        public static class OrderListBean {

            /**
             * Because these are Strings, a page count needs parsing first. With total "45" and
             * pageSize "20", (45 + 20 - 1) / 20 gives 3 pages, while a pageSize of "0" makes that
             * integer division throw ArithmeticException.
             */
            private String pageNo;
            private String pageSize;
            private String total;
            /**
             * This may be null when absent. The getter returns the stored list itself, not a copy.
             */
            private List<DataBean> data;

            public String getPageNo() {
                return pageNo;
            }

            public void setPageNo(String pageNo) {
                this.pageNo = pageNo;
            }

            public String getPageSize() {
                return pageSize;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One row. grouponStatus here is a String, unlike the int field of the same name in
             * CollageStatusData and CollageInfoData, so values moving between them need
             * conversion.
             */
            public static class DataBean {

                /**
                 * activityPrice, orderAmount and oldPrice are doubles that default to 0.0 when
                 * missing, which reads the same as a real zero amount.
                 */
                private double activityPrice;
                private String grouponOrderId;
                private String grouponStatus;
                /**
                 * grouponStatusStr sits beside the raw grouponStatus, but nothing here keeps the
                 * two consistent, so setting one leaves the other unchanged.
                 */
                private String grouponStatusStr;
                private double orderAmount;
                private double oldPrice;
                private String orderTime;
                private String virtualSellingPointsDesc;
                private String virtualGoodsImg;
                private String specifications;
                private String virtualGoodsName;
                /**
                 * saleOrderId and saleOrderExist are separate Strings with no link enforced
                 * between them.
                 */
                private String saleOrderId;
                private String saleOrderExist;
                /**
                 * A String here, but an int in CollageInfoData's group detail.
                 */
                private String limitActorNum;

                public String getGrouponOrderId() {
                    return grouponOrderId;
                }

                public void setGrouponOrderId(String grouponOrderId) {
                    this.grouponOrderId = grouponOrderId;
                }

                public String getSaleOrderId() {
                    return saleOrderId;
                }

                public void setSaleOrderId(String saleOrderId) {
                    this.saleOrderId = saleOrderId;
                }

                public String getLimitActorNum() {
                    return limitActorNum;
                }

                public void setLimitActorNum(String limitActorNum) {
                    this.limitActorNum = limitActorNum;
                }

                public String getVirtualGoodsName() {
                    return virtualGoodsName;
                }

                public void setVirtualGoodsName(String virtualGoodsName) {
                    this.virtualGoodsName = virtualGoodsName;
                }

                /**
                 * This setter comes before its getter, unlike the other pairs, but the order of
                 * methods has no effect on bean property mapping.
                 */
                public void setSaleOrderExist(String saleOrderExist) {
                    this.saleOrderExist = saleOrderExist;
                }

                public String getSaleOrderExist() {
                    return saleOrderExist;
                }

                public String getVirtualSellingPointsDesc() {
                    return virtualSellingPointsDesc;
                }

                public void setVirtualSellingPointsDesc(String virtualSellingPointsDesc) {
                    this.virtualSellingPointsDesc = virtualSellingPointsDesc;
                }

                public String getVirtualGoodsImg() {
                    return virtualGoodsImg;
                }

                public void setVirtualGoodsImg(String virtualGoodsImg) {
                    this.virtualGoodsImg = virtualGoodsImg;
                }

                public String getSpecifications() {
                    return specifications;
                }

                public void setSpecifications(String specifications) {
                    this.specifications = specifications;
                }

                public String getGrouponStatus() {
                    return grouponStatus;
                }

                public void setGrouponStatus(String grouponStatus) {
                    this.grouponStatus = grouponStatus;
                }

                public String getGrouponStatusStr() {
                    return grouponStatusStr;
                }

                public void setGrouponStatusStr(String grouponStatusStr) {
                    this.grouponStatusStr = grouponStatusStr;
                }

                public double getOrderAmount() {
                    return orderAmount;
                }

                public void setOrderAmount(double orderAmount) {
                    this.orderAmount = orderAmount;
                }

                public double getActivityPrice() {
                    return activityPrice;
                }

                public void setActivityPrice(double activityPrice) {
                    this.activityPrice = activityPrice;
                }

                public double getOldPrice() {
                    return oldPrice;
                }

                public void setOldPrice(double oldPrice) {
                    this.oldPrice = oldPrice;
                }

                public String getOrderTime() {
                    return orderTime;
                }

                public void setOrderTime(String orderTime) {
                    this.orderTime = orderTime;
                }
            }
        }
    }
}
