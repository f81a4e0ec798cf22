/*
 * Carries one page of circles with its paging numbers and the circles themselves. Each entry
 * extends CircleBaseBean, so it inherits the int id, the name and the JSON toString, and adds its
 * own descriptive and count fields. Values pass through unchanged; nothing here checks that the
 * paging numbers agree with the list.
 */
package com.brasanix.circle.bean;

import java.util.ArrayList;

/**
 * A list of circles.
 */
public class CircleListBean {
    /**
     * Page, limit and total are ints that read 0 when unset; nothing ties total to the size of
     * result.
     */
    private int page;
    private int limit;
    private int total;
    /**
     * Null until set, so an absent list must be handled apart from an empty one.
     */
    private ArrayList<ResultBean> result;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    /**
     * Because toString is inherited and serializes the object itself, an entry's string form
     * includes these subclass fields as well as the id and name.
     */
    public static class ResultBean extends CircleBaseBean {
        private String communityDesc;
        private String mainImgUrl;
        private String coverImgUrl;
        /**
         * Member and new-item counts are Strings, so any arithmetic or comparison needs parsing
         * first.
         */
        private String communityMemberNowNum;
        private String communityOwnerName;
        /**
         * Owner and category ids are Strings, unlike the inherited int id.
         */
        private String appUserid;
        private String categoryId;
        private String categoryName;
        private String newMemberNum;
        private String newDynamicNum;
        /**
         * Both flags are Strings rather than booleans, so callers must compare them as text.
         */
        private String status;
        private String isJoin;





        public String getCommunityDesc() {
            return communityDesc;
        }

        public void setCommunityDesc(String communityDesc) {
            this.communityDesc = communityDesc;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getCommunityMemberNowNum() {
            return communityMemberNowNum;
        }

        public void setCommunityMemberNowNum(String communityMemberNowNum) {
            this.communityMemberNowNum = communityMemberNowNum;
        }

        public String getCommunityOwnerName() {
            return communityOwnerName;
        }

        public void setCommunityOwnerName(String communityOwnerName) {
            this.communityOwnerName = communityOwnerName;
        }

        public String getAppUserid() {
            return appUserid;
        }

        public void setAppUserid(String appUserid) {
            this.appUserid = appUserid;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getNewMemberNum() {
            return newMemberNum;
        }

        public void setNewMemberNum(String newMemberNum) {
            this.newMemberNum = newMemberNum;
        }

        public String getNewDynamicNum() {
            return newDynamicNum;
        }

        public void setNewDynamicNum(String newDynamicNum) {
            this.newDynamicNum = newDynamicNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
        }
    }
}
