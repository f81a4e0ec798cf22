package com.brasanix.login.bean;

import java.util.List;

/**
 * Circles recommended to a new user for the interest labels it picked.
 */
public class SelectCircleBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String communityName;
        private String mainImgUrl;
        /**
         * Picked on the screen; the server sends it for circles the user is in.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
