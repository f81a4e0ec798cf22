/*
 * This is the reply to getCommunityInfoByIMGroupId. Its result holds the circle's id and name for
 * one IM group id, or is null when the reply has none.
 */
package com.tencent.qcloud.tim.uikit.bean;

/** The circle a group chat belongs to. */
public class GroupByIDBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String communityName;

        public String getId() {
            return id;
        }

        public String getCommunityName() {
            return communityName;
        }
    }
}
