/*
 * Declares a container whose nested ResultBean holds only an image address string.
 */
package com.brasanix.circle.bean;

public class CircleUsedHistoryBean {

    public static class ResultBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
