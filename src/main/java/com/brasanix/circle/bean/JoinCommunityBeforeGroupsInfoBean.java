/*
 * Holds group info returned for a community before joining it: two parallel sets of fields, one
 * with a "hi" prefix and one with a "wx" prefix, each giving a group name, a member count and a
 * head image URL. fastjson maps the JSON keys to these fields through the setters, and toString
 * turns the bean back into JSON for logging or passing on. Every value is a string, including the
 * member counts, so callers parse before doing arithmetic and check for null when a key is
 * missing.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;

public class JoinCommunityBeforeGroupsInfoBean {

    /**
     * Null when the response has no result object, so getResult must be null-checked before
     * reading any group field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static so fastjson can create it without an outer instance.
     */
    public static class ResultBean {

        /**
         * Member counts are strings and may be null; parse them before comparing or formatting as
         * numbers.
         */
        private String hiGroupMemberNum;
        /**
         * URL strings are stored as given; nothing here checks them.
         */
        private String hiGroupHeadImgUrl;
        private String wxGroupHeadImgUrl;
        private String wxGroupMemberNum;
        /**
         * The two name fields are independent; one set can be filled while the other stays null.
         */
        private String hiGroupName;
        private String wxGroupName;

        public String getHiGroupMemberNum() {
            return hiGroupMemberNum;
        }

        public void setHiGroupMemberNum(String hiGroupMemberNum) {
            this.hiGroupMemberNum = hiGroupMemberNum;
        }

        public String getHiGroupHeadImgUrl() {
            return hiGroupHeadImgUrl;
        }

        public void setHiGroupHeadImgUrl(String hiGroupHeadImgUrl) {
            this.hiGroupHeadImgUrl = hiGroupHeadImgUrl;
        }

        public String getWxGroupHeadImgUrl() {
            return wxGroupHeadImgUrl;
        }

        public void setWxGroupHeadImgUrl(String wxGroupHeadImgUrl) {
            this.wxGroupHeadImgUrl = wxGroupHeadImgUrl;
        }

        public String getWxGroupMemberNum() {
            return wxGroupMemberNum;
        }

        public void setWxGroupMemberNum(String wxGroupMemberNum) {
            this.wxGroupMemberNum = wxGroupMemberNum;
        }

        public String getHiGroupName() {
            return hiGroupName;
        }

        public void setHiGroupName(String hiGroupName) {
            this.hiGroupName = hiGroupName;
        }

        public String getWxGroupName() {
            return wxGroupName;
        }

        public void setWxGroupName(String wxGroupName) {
            this.wxGroupName = wxGroupName;
        }

        @Override
        public String toString() {
            // Writes all six group fields as JSON; null fields are left out, since this
            // toJSONString call passes no serializer features.
            return JSON.toJSONString(this);
        }
    }
    @Override
    public String toString() {
        // Nests the result's JSON, or null when result is unset.
        return JSON.toJSONString(this);
    }
}
