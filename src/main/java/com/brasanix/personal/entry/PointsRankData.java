/*
 * Wraps a ranking list; each ResultBean holds a user's id, nickname, head image and points.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The points ranking of a week or a month.
 */
public class PointsRankData {
    /**
     * No rank field exists, so a user's place can only come from its index in this list, in the
     * order the list was set.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String userId;
        private String nickName;
        private String headImgUrl;
        /**
         * Points are a string here, so sorting or summing them needs parsing first.
         */
        private String points;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
