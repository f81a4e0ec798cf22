/*
 * Holds a list of timed goods entries, each with int start, end and current times, string ids,
 * names and links, and a nested list of bound goods. Two getters substitute fallbacks for empty
 * text. getCountdownTime returns a fixed label and getTime returns "0" when the stored string is
 * null or empty, so neither returns null. Every other getter returns its field as stored, which
 * means null strings and zero ints until set.
 */
package com.brasanix.zimeihui.entity.seckill;

import android.text.TextUtils;

import java.util.List;

public class PermissionGoodData {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * startTime, currTime and endTime are plain ints with no relationship enforced between
         * them, so any comparison such as currTime against endTime is left to callers.
         */
        private int startTime;
        private int id;
        private String time;
        private String CountdownTime;
        private String tmGoodsId;
        private String tmActivityUUID;
        private String tmGoodsImg;
        private int currTime;
        private String tmGoodsName;
        private String type;
        private int endTime;
        private String tmGoodsLink;
        /**
         * bindGoods stays null until setBindGoods runs, and getBindGoods does not replace null
         * with an empty list.
         */
        private List<BindGoodsBean> bindGoods;

        public String getCountdownTime() {
            // TextUtils.isEmpty treats both null and "" as empty, so either one yields the fixed
            // label. A string of spaces is not empty and is returned unchanged.
            if(TextUtils.isEmpty(CountdownTime)){
                return "已结束";
            }
            return CountdownTime;
        }

        public void setCountdownTime(String countdownTime) {
            CountdownTime = countdownTime;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTime() {
            // Uses the same empty check, so null or "" becomes "0". For example, a freshly
            // constructed entry returns "0" here but null from getTmGoodsId.
            if(TextUtils.isEmpty(time)){
                return "0";
            }
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTmGoodsId() {
            return tmGoodsId;
        }

        public void setTmGoodsId(String tmGoodsId) {
            this.tmGoodsId = tmGoodsId;
        }

        public String getTmActivityUUID() {
            return tmActivityUUID;
        }

        public void setTmActivityUUID(String tmActivityUUID) {
            this.tmActivityUUID = tmActivityUUID;
        }

        public String getTmGoodsImg() {
            return tmGoodsImg;
        }

        public void setTmGoodsImg(String tmGoodsImg) {
            this.tmGoodsImg = tmGoodsImg;
        }

        public int getCurrTime() {
            return currTime;
        }

        public void setCurrTime(int currTime) {
            this.currTime = currTime;
        }

        public String getTmGoodsName() {
            return tmGoodsName;
        }

        public void setTmGoodsName(String tmGoodsName) {
            this.tmGoodsName = tmGoodsName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public String getTmGoodsLink() {
            return tmGoodsLink;
        }

        public void setTmGoodsLink(String tmGoodsLink) {
            this.tmGoodsLink = tmGoodsLink;
        }

        public List<BindGoodsBean> getBindGoods() {
            return bindGoods;
        }

        public void setBindGoods(List<BindGoodsBean> bindGoods) {
            this.bindGoods = bindGoods;
        }

        /**
         * Static nested entry pairing an image link with two goods ids. Unlike the two fallback
         * getters above, these getters return null when a field is unset.
         */
        public static class BindGoodsBean {
            private String imgUrl;
            private String tmGoodsId;
            private String appGoodsId;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getTmGoodsId() {
                return tmGoodsId;
            }

            public void setTmGoodsId(String tmGoodsId) {
                this.tmGoodsId = tmGoodsId;
            }

            public String getAppGoodsId() {
                return appGoodsId;
            }

            public void setAppGoodsId(String appGoodsId) {
                this.appGoodsId = appGoodsId;
            }
        }
    }
}
