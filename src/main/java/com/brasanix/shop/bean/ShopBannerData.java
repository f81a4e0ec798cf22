/*
 * Maps a banner response: result is a list of entries, each giving an image or video source, a
 * link with its remark and parameters, and a size.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class ShopBannerData {
    /**
     * The field and its element type are both named result; Java keeps type and variable names
     * apart, so ShopBannerData.result in the accessors means the same class.
     */
    private List<result> result;

    public List<ShopBannerData.result> getResult() {
        return result;
    }

    public void setResult(List<ShopBannerData.result> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each entry needs an enclosing ShopBannerData instance to be
     * created, unlike the static nested beans in the other response classes.
     */
    public class result {
        /**
         * Height and width are strings, so a caller sizing a view must parse them first, for
         * example "300" to 300.
         */
        private String height;
        private int id;
        private String imageUrl;
        private String link;
        private String linkRemark;
        private String params;
        /**
         * The name is spelled videoFristImgUrl in the field and both accessors; renaming any of
         * them changes the property name that bean-based serializers see.
         */
        private String videoFristImgUrl;
        private String videoUrl;
        private String width;

        public String getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }

        public String getLinkRemark() {
            return linkRemark;
        }

        public String getParams() {
            return params;
        }

        public String getVideoFristImgUrl() {
            return videoFristImgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getWidth() {
            return width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLinkRemark(String linkRemark) {
            this.linkRemark = linkRemark;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public void setVideoFristImgUrl(String videoFristImgUrl) {
            this.videoFristImgUrl = videoFristImgUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
