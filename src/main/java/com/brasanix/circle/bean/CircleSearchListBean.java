/*
 * Carries a page of circle search hits with their paging numbers; each hit is a Serializable
 * record of a circle's name, description, image, member count and a nickname.
 */
package com.brasanix.circle.bean;

import java.util.ArrayList;

/**
 * One page of circles that match a search.
 */
public class CircleSearchListBean {
    /**
     * Page, limit and total read 0 when unset; nothing checks them against result.
     */
    private int page;
    private int limit;
    private int total;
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
     * Does not extend CircleBaseBean and keeps its id as a String, so a hit cannot stand where a
     * CircleBaseBean is needed without conversion. Without a declared serialVersionUID, changing
     * the fields changes the computed one.
     */
    public static class ResultBean implements java.io.Serializable {
        private String nickName;
        private String id;
        private String communityName;
        private String communityDesc;
        private String mainImgUrl;
        /**
         * The member count is a String, so it must be parsed before any arithmetic.
         */
        private String communityMemberNowNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public String getCommunityMemberNowNum() {
            return communityMemberNowNum;
        }

        public void setCommunityMemberNowNum(String communityMemberNowNum) {
            this.communityMemberNowNum = communityMemberNowNum;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
