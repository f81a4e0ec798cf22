/*
 * Carries a list of followed anchors. Each entry has the anchor's user id, nickname, avatar URL, a
 * live flag and a room number, and every value is a string passed through plain accessors.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * One page of the anchors a user follows.
 */
public class CareLiveData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Spelled with a lower-case i, starUserid. The getter and setter follow the same spelling.
         */
        private String starUserid;
        private String nickName;
        private String headImgUrl;
        /**
         * A String, not a boolean, so any test must compare string values with equals. A null
         * value is possible and is not mapped to false here.
         */
        private String isLive;
        /**
         * Kept as a string, so any leading zeros in the room number are preserved.
         */
        private String intimateRoomNumber;

        public String getStarUserid() {
            return starUserid;
        }

        public void setStarUserid(String starUserid) {
            this.starUserid = starUserid;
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

        public String getIsLive() {
            return isLive;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        public String getIntimateRoomNumber() {
            return intimateRoomNumber;
        }

        public void setIntimateRoomNumber(String intimateRoomNumber) {
            this.intimateRoomNumber = intimateRoomNumber;
        }
    }
}
