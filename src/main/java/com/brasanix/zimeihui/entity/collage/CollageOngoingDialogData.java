/*
 * Holds the running groups as result.groupList, one GroupListBean per group with its starter,
 * member counts and timing. The fields are plain and independent, and no method derives one from
 * another. Each field stays at its default (null or 0) until its setter runs.
 */
package com.brasanix.zimeihui.entity.collage;

import java.util.List;

/**
 * 正在进行中的团
 */
public class CollageOngoingDialogData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, like GroupListBean, so both can be created without a surrounding
     * CollageOngoingDialogData.
     */
    public static class ResultBean {
        private List<GroupListBean> groupList;

        /**
         * Returns the stored list itself, or null when it was never set.
         */
        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<GroupListBean> groupList) {
            this.groupList = groupList;
        }

        public static class GroupListBean {
            private String id;
            private String starterNickName;
            private String starterHeadImageUrl;
            /**
             * Both counts default to 0 when unset, and the class does not check that realActorNum
             * stays at or below limitActorNum.
             */
            private int limitActorNum;
            private int realActorNum;
            /**
             * The same time appears in two fields, lastTime as text and lastTimeLong as a number.
             * Each is set on its own, so one can be filled while the other is still null or 0.
             */
            private String lastTime;
            private long lastTimeLong;
            /**
             * Stored as given; this class does no arithmetic with it or with lastTimeLong.
             */
            private long endTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStarterNickName() {
                return starterNickName;
            }

            public void setStarterNickName(String starterNickName) {
                this.starterNickName = starterNickName;
            }

            public String getStarterHeadImageUrl() {
                return starterHeadImageUrl;
            }

            public void setStarterHeadImageUrl(String starterHeadImageUrl) {
                this.starterHeadImageUrl = starterHeadImageUrl;
            }

            public int getLimitActorNum() {
                return limitActorNum;
            }

            public void setLimitActorNum(int limitActorNum) {
                this.limitActorNum = limitActorNum;
            }

            public int getRealActorNum() {
                return realActorNum;
            }

            public void setRealActorNum(int realActorNum) {
                this.realActorNum = realActorNum;
            }

            public String getLastTime() {
                return lastTime;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public long getLastTimeLong() {
                return lastTimeLong;
            }

            public void setLastTimeLong(long lastTimeLong) {
                this.lastTimeLong = lastTimeLong;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }
        }
    }
}
