/*
 * Only the nested ResultBean holds data, a single image address; the outer class has no fields.
 */
package com.brasanix.circle.bean;

public class PostUsedHistoryBean {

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
