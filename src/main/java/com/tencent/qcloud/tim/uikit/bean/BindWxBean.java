/*
 * Serializable holder for the seller binding lookup response that ChatFragment.isBindWx receives.
 * The outer object only wraps a nested ResultBean, and every field there is a plain string with a
 * getter and setter.
 */
package com.tencent.qcloud.tim.uikit.bean;

import java.io.Serializable;

public class BindWxBean implements Serializable {

    /**
     * May be absent in a response; isBindWx checks it for null before reading isBind.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so it can be created without an outer instance, and Serializable so it serializes
     * together with the wrapper.
     */
    public static class ResultBean implements Serializable{

        /**
         * ChatFragment treats "1" as bound; any other value counts as unbound and shows the bind
         * notice.
         */
        private String isBind;
        private String sellerWechatNo;
        private String sellerWechatHeadImg;
        private String sellerWechatCodeImg;
        private String sellerWechatNickname;

        public String getIsBind() {
            return isBind;
        }

        public void setIsBind(String isBind) {
            this.isBind = isBind;
        }

        public String getSellerWechatNo() {
            return sellerWechatNo;
        }

        public void setSellerWechatNo(String sellerWechatNo) {
            this.sellerWechatNo = sellerWechatNo;
        }

        public String getSellerWechatNickname() {
            return sellerWechatNickname;
        }

        public void setSellerWechatNickname(String sellerWechatNickname) {
            this.sellerWechatNickname = sellerWechatNickname;
        }

        public String getSellerWechatHeadImg() {
            return sellerWechatHeadImg;
        }

        public void setSellerWechatHeadImg(String sellerWechatHeadImg) {
            this.sellerWechatHeadImg = sellerWechatHeadImg;
        }

        public String getSellerWechatCodeImg() {
            return sellerWechatCodeImg;
        }

        public void setSellerWechatCodeImg(String sellerWechatCodeImg) {
            this.sellerWechatCodeImg = sellerWechatCodeImg;
        }
    }
}
