/*
 * Wraps the list of invited users; each ResultBean holds one invitee's nickname, head image,
 * phone, join time and points, and reports itself as item type 2 to a multi-type list adapter.
 */
package com.brasanix.personal.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The users the user invited.
 */
public class MyInvitationData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements MultiItemEntity {
        @Override
        public int getItemType() {
            // Constant for every invitee row, so all rows share one view type; it differs from the
            // 0 returned by PointTitleData and the 1 returned by PointData and PointDetailData.
            return 2;
        }

        private String nickName;
        private String headImgUrl;
        private String phone;
        private String createTime;
        /**
         * Stored as a string, unlike the int points of other beans here, so any sum must parse it
         * first.
         */
        private String point;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }
}
