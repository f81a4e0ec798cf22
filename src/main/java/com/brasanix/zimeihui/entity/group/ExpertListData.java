/*
 * Carries one expert profile. The outer class wraps a result object with text fields for the image
 * link, description, name, motto, counts, focus and remark, plus a videoList of the caller's
 * element type T. Counts such as serviceCount and goodCount are Strings and are returned unparsed,
 * so a missing count reads as null rather than 0.
 */
package com.brasanix.zimeihui.entity.group;

import java.util.List;

public class ExpertListData<T> {

    private result result;



    public result getResult() {
        return result;
    }

    public void setResult(result result) {
        this.result = result;
    }



    /**
     * result is a non-static inner class, so an instance needs an enclosing ExpertListData, and it
     * uses that instance's T for videoList.
     */
    public class result{

        private String headImageUrl;
        private String professorDesc;
        private String nickName;
        private String motto;
        private String serviceCount;
        private String focus;
        private String goodCount;
        private String serviceRemark;



        public String getServiceRemark() {
            return serviceRemark;
        }

        public void setServiceRemark(String serviceRemark) {
            this.serviceRemark = serviceRemark;
        }

        /**
         * This field does not clash with the nested class of the same name, because Java resolves
         * field names and type names separately. Here List<T> refers to the outer type parameter,
         * not to that class. The list stays null until set.
         */
        private List<T> videoList;


        public List<T> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<T> videoList) {
            this.videoList = videoList;
        }

        public String getProfessorDesc() {
            return professorDesc;
        }

        public void setProfessorDesc(String professorDesc) {
            this.professorDesc = professorDesc;
        }

        public String getFocus() {
            return focus;
        }

        public void setFocus(String focus) {
            this.focus = focus;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }




        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getMotto() {
            return motto;
        }

        public void setMotto(String motto) {
            this.motto = motto;
        }

        public String getServiceCount() {
            return serviceCount;
        }

        public void setServiceCount(String serviceCount) {
            this.serviceCount = serviceCount;
        }

        public String getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(String goodCount) {
            this.goodCount = goodCount;
        }

        public class videoList{

        }
    }
}
