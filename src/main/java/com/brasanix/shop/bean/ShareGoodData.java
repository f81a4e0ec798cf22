/*
 * Wraps a single goods record used for sharing, not a list. Most of its getters return the string
 * "0" when a field is null or empty, so prices, commission, start time and selling-points text
 * never come back null. End time, name, image URL, activity id, isKill and virtual goods code are
 * returned as stored and can be null. All values, including prices and times, are strings, so
 * callers must parse them.
 */
package com.brasanix.shop.bean;

import android.text.TextUtils;

public class ShareGoodData {

    /**
     * A single object, not a list, and null until setResult is called or a mapper fills it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }


    public static class ResultBean {

        private String startTime;
        private String endTime;
        private String goodsName;
        private String commissionAmount;
        private String activityPrice;
        private String price;
        private String imgUrl;
        private String activityId;
        private String virtualGoodsCode;
        private String oldPrice;
        private String lowMarketPrice;
        private String isKill;
        private String sellingPointsDesc;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityPrice() {
            // Several getters share this fallback. For example, an activityPrice of null or ""
            // gives "0", and "19.90" gives "19.90". The result is still text, so callers that add
            // or compare prices must parse it.
            if (TextUtils.isEmpty(activityPrice)){
                return "0";
            }else {
                return activityPrice;
            }
        }

        public String getCommissionAmount() {
            if (TextUtils.isEmpty(commissionAmount)){
                return "0";
            }else {
                return commissionAmount;
            }
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Returned as stored with no fallback, so it can be null, unlike the price getters.
         */
        public String getIsKill() {
            return isKill;
        }

        public String getLowMarketPrice() {
            if (TextUtils.isEmpty(lowMarketPrice)){
                return "0";
            }else {
                return lowMarketPrice;
            }
        }

        public String getOldPrice() {
            if (TextUtils.isEmpty(oldPrice)){
                return "0";
            }else {
                return oldPrice;
            }
        }

        public String getPrice() {
            if (TextUtils.isEmpty(price)){
                return "0";
            }else {
                return price;
            }
        }

        public String getSellingPointsDesc() {
            // The same "0" fallback applies here even though this is descriptive text, so an
            // absent description shows as the character 0 rather than as blank.
            if (TextUtils.isEmpty(sellingPointsDesc)){
                return "0";
            }else {
                return sellingPointsDesc;
            }
        }

        public String getStartTime() {
            // startTime falls back to "0" while getEndTime returns the raw value, so a record with
            // neither set gives "0" here and null from getEndTime.
            if (TextUtils.isEmpty(startTime)){
                return "0";
            }else {
                return startTime;
            }
        }

        public String getVirtualGoodsCode() {
            return virtualGoodsCode;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsKill(String isKill) {
            this.isKill = isKill;
        }

        public void setLowMarketPrice(String lowMarketPrice) {
            this.lowMarketPrice = lowMarketPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSellingPointsDesc(String sellingPointsDesc) {
            this.sellingPointsDesc = sellingPointsDesc;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setVirtualGoodsCode(String virtualGoodsCode) {
            this.virtualGoodsCode = virtualGoodsCode;
        }
    }
}
