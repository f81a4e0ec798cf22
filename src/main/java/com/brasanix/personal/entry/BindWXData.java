/*
 * Carries a list of WeChat contact entries, each with an avatar URL, a display name and an account
 * number, through plain accessors.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The customer service WeChat accounts.
 */
public class BindWXData {
    /**
     * Null until set. The getter returns the stored list itself.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String headImg;
        private String name;
        /**
         * A String, not a number, so leading zeros and letters in the account survive unchanged.
         */
        private String number;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
