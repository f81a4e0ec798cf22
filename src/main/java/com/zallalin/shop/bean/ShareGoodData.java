/*
 * Wraps one shared good in result and normalizes most of its price and text fields on read.
 * Getters for the prices, commission, selling points and start time turn a null or empty value
 * into "0", so callers that parse them as numbers get zero instead of an exception; the remaining
 * getters return their fields unchanged and may yield null.
 */
package com.zallalin.shop.bean;

import android.text.TextUtils;

public class ShareGoodData {

    /**
     * Null until setResult is called; getResult does not create a default.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean{

        private String goodsName;
        private String imgUrl;
        private String virtualGoodsCode;
        /**
         * isKill and endTime are Strings with no default on read, unlike startTime, so an unset
         * end time comes back as null while an unset start time comes back as "0".
         */
        private String isKill;
        private String endTime;
        private String oldPrice;
        private String price;
        private String lowMarketPrice;
        private String sellingPointsDesc;
        private String commissionAmount;
        private String activityId;
        private String activityPrice;
        private String startTime;
        public String getStartTime() {
            // Example: null or "" gives "0", while "15" is returned as is; the same rule holds in
            // every getter below that checks TextUtils.isEmpty.
            if (TextUtils.isEmpty(startTime))
            {
                return "0";
            }
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getActivityPrice() {
            if (TextUtils.isEmpty(activityPrice))
            {
                return "0";
            }
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getOldPrice() {
            if (TextUtils.isEmpty(oldPrice))
            {
                return "0";
            }
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        /**
         * No default here, so an unset activityId is null, while getActivityPrice for the same
         * activity returns "0".
         */
        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getLowMarketPrice() {
            if (TextUtils.isEmpty(lowMarketPrice))
            {
                return "0";
            }
            return lowMarketPrice;
        }

        public void setLowMarketPrice(String lowMarketPrice) {
            this.lowMarketPrice = lowMarketPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Returned as set, so it is null when no code was stored.
         */
        public String getVirtualGoodsCode() {
            return virtualGoodsCode;
        }

        public void setVirtualGoodsCode(String virtualGoodsCode) {
            this.virtualGoodsCode = virtualGoodsCode;
        }

        public String getPrice() {
            if (TextUtils.isEmpty(price))
            {
                return "0";
            }
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * The "0" default applies even though this is descriptive text, so an empty selling point
         * reads as the string "0".
         */
        public String getSellingPointsDesc() {
            if (TextUtils.isEmpty(sellingPointsDesc))
            {
                return "0";
            }
            return sellingPointsDesc;
        }

        public void setSellingPointsDesc(String sellingPointsDesc) {
            this.sellingPointsDesc = sellingPointsDesc;
        }

        public String getIsKill() {
            return isKill;
        }

        public void setIsKill(String isKill) {
            this.isKill = isKill;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCommissionAmount() {
            if (TextUtils.isEmpty(commissionAmount))
            {
                return "0";
            }
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }



}
