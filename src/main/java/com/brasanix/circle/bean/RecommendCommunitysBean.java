/*
 * Wraps a list of recommended circles under result as an ArrayList. Each nested ResultBean holds
 * an int id plus name, description, owner name, member count and main image as text.
 */
package com.brasanix.circle.bean;

import java.util.ArrayList;

/**
 * Circles recommended to the user.
 */
public class RecommendCommunitysBean {
    private ArrayList<ResultBean> result;

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    /**
     * Shadows the package's generic ResultBean inside this file.
     */
    public static class ResultBean {
        /**
         * id is an int and reads 0 when never set, unlike communityId in LatelyQuoteData, which is
         * a String; matching the two needs a conversion such as String.valueOf(id).
         */
        private int id;
        private String communityName;
        private String communityDesc;
        private String communityOwnerName;
        /**
         * Member count as text; sorting circles by size requires parsing, or "100" would sort
         * before "20" as strings.
         */
        private String communityMemberNowNum;
        private String mainImgUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCommunityDesc() {
            return communityDesc;
        }

        public void setCommunityDesc(String communityDesc) {
            this.communityDesc = communityDesc;
        }

        public String getCommunityOwnerName() {
            return communityOwnerName;
        }

        public void setCommunityOwnerName(String communityOwnerName) {
            this.communityOwnerName = communityOwnerName;
        }

        public String getCommunityMemberNowNum() {
            return communityMemberNowNum;
        }

        public void setCommunityMemberNowNum(String communityMemberNowNum) {
            this.communityMemberNowNum = communityMemberNowNum;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }
    }
}
