/*
 * Wraps a response whose payload sits under one result object; the nested ResultBean holds a share
 * flag, an image and an info text as strings, each with a plain getter and setter.
 */
package com.brasanix.shop.bean;

public class ShareTipsData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Typed as String, not boolean, so whatever value the payload sends is kept as text.
         */
        private String shareFlag;
        private String shareImg;
        private String shareInfo;

        public String getShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(String shareFlag) {
            this.shareFlag = shareFlag;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(String shareInfo) {
            this.shareInfo = shareInfo;
        }
    }
}
