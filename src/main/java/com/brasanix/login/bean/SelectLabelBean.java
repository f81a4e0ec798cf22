package com.brasanix.login.bean;

import java.util.List;

/**
 * The interest labels a new user picks from.
 */
public class SelectLabelBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        /**
         * The name sent when saving and matched against the circles' labels.
         */
        private String tagName;
        /**
         * The name shown under the picture.
         */
        private String interestName;
        private String interestImgurl;
        /**
         * Picked on the screen; the server sends it for labels the user saved before.
         */
        private boolean flag;

        public String getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }

        public String getInterestName() {
            return interestName;
        }

        public String getInterestImgurl() {
            return interestImgurl;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
