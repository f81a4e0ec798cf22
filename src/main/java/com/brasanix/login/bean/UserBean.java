package com.brasanix.login.bean;

/**
 * The user a token check answers with: the profile stored in prefs after a login.
 */
public class UserBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String userId;
        private String phone;
        private String nickName;
        private String headImgUrl;
        /**
         * "0" unknown, "1" male, "2" female, as the WeChat login sends it.
         */
        private String sex;
        /**
         * The labels the user saved; a new user has none yet.
         */
        private String tagNames;

        public String getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getSex() {
            return sex;
        }

        public String getTagNames() {
            return tagNames;
        }
    }
}
