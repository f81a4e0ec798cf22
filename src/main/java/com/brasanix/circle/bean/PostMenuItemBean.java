/*
 * Wraps a single ResultBean object, not a list, under result. That object holds two lists: icon
 * entries with a name, image and forward link, and image topics with an id, name and banner. All
 * values are text, and each list stays null until set, so callers check both before iterating.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * The menu row and hot topics of the recommended page.
 */
public class PostMenuItemBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The nested name shadows the package's generic ResultBean in this file.
     */
    public static class ResultBean {
        /**
         * iconList and imgTopicList are independent; their sizes need not match, and no index
         * links one to the other.
         */
        private List<IconListBean> iconList;
        private List<ImgTopicListBean> imgTopicList;

        public List<IconListBean> getIconList() {
            return iconList;
        }

        public void setIconList(List<IconListBean> iconList) {
            this.iconList = iconList;
        }

        public List<ImgTopicListBean> getImgTopicList() {
            return imgTopicList;
        }

        public void setImgTopicList(List<ImgTopicListBean> imgTopicList) {
            this.imgTopicList = imgTopicList;
        }

        public static class IconListBean {
            private String name;
            private String iconImgUrl;
            /**
             * forwardAppUrl is kept as a plain string; opening or checking it is left to the
             * caller.
             */
            private String forwardAppUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIconImgUrl() {
                return iconImgUrl;
            }

            public void setIconImgUrl(String iconImgUrl) {
                this.iconImgUrl = iconImgUrl;
            }

            public String getForwardAppUrl() {
                return forwardAppUrl;
            }

            public void setForwardAppUrl(String forwardAppUrl) {
                this.forwardAppUrl = forwardAppUrl;
            }
        }

        public static class ImgTopicListBean {
            /**
             * topicId is a String, as in QueryHotTopicBean.ResultBean, so ids from both compare
             * with equals.
             */
            private String topicId;
            private String topicName;
            private String bannerImageUrl;

            public String getTopicId() {
                return topicId;
            }

            public void setTopicId(String topicId) {
                this.topicId = topicId;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public String getBannerImageUrl() {
                return bannerImageUrl;
            }

            public void setBannerImageUrl(String bannerImageUrl) {
                this.bannerImageUrl = bannerImageUrl;
            }
        }
    }
}
