/*
 * Holds a single result with a count, dynamicNum, kept as text, and a list of image address
 * strings; nothing ties the count to the list's size, and getImgArr returns the stored list
 * itself.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * The news of the circles the user joined.
 */
public class JoinCommunityNewDynamicInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String dynamicNum;
        private List<String> imgArr;

        public String getDynamicNum() {
            return dynamicNum;
        }

        public void setDynamicNum(String dynamicNum) {
            this.dynamicNum = dynamicNum;
        }

        public List<String> getImgArr() {
            return imgArr;
        }

        public void setImgArr(List<String> imgArr) {
            this.imgArr = imgArr;
        }
    }
}
