/*
 * Wraps one result object holding a set of figures: heat, viewer and like counts, duration, order
 * totals, interaction, sharing, follow and recording statistics. The outer class only stores and
 * returns a ResultBean, so callers read values as getResult() followed by a getter and need
 * getResult() to be non-null. Only liveDuration is a primitive, a long; every other value is a
 * String kept exactly as set.
 */
package com.android.live.bean;

import java.io.Serializable;

public class StopLiveBean implements Serializable {


    /**
     * Null until setResult is called; getResult() returns that same reference, not a copy.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Serializable as well, because writing a StopLiveBean also writes its result field, and a
     * non-serializable nested type would make that throw NotSerializableException; being static,
     * it carries no hidden reference to an outer instance.
     */
    public static class ResultBean implements Serializable {

        private String liveshowHot;
        private String liveshowRealNum;
        /**
         * A long that reads 0 when never set, so an unset duration and a zero duration look the
         * same.
         */
        private long liveDuration;
        private String liveshowThumbsUp;
        /**
         * The amount fields orderTotalAmount and anticipatedAmount are text, so any sum or
         * comparison needs parsing first; comparing them as Strings would put "100" before "9".
         */
        private String orderTotalAmount;
        private String orderNum;
        private String anticipatedAmount;
        private String interactivityNum;
        private String fullLive;

        public String getWatchTimes() {
            return watchTimes;
        }

        public void setWatchTimes(String watchTimes) {
            this.watchTimes = watchTimes;
        }

        private String watchTimes;

        public String getAnticipatedAmount() {
            return anticipatedAmount;
        }

        public void setAnticipatedAmount(String anticipatedAmount) {
            this.anticipatedAmount = anticipatedAmount;
        }

        public String getInteractivityNum() {
            return interactivityNum;
        }

        public void setInteractivityNum(String interactivityNum) {
            this.interactivityNum = interactivityNum;
        }

        public String getFullLive() {
            return fullLive;
        }

        public void setFullLive(String fullLive) {
            this.fullLive = fullLive;
        }

        public String getMaxOnlineNum() {
            return maxOnlineNum;
        }

        public void setMaxOnlineNum(String maxOnlineNum) {
            this.maxOnlineNum = maxOnlineNum;
        }

        public String getAvgLiveTime() {
            return avgLiveTime;
        }

        public void setAvgLiveTime(String avgLiveTime) {
            this.avgLiveTime = avgLiveTime;
        }

        public String getShareNum() {
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public String getCountUserFollow() {
            return countUserFollow;
        }

        public void setCountUserFollow(String countUserFollow) {
            this.countUserFollow = countUserFollow;
        }
        /**
         * These fields sit below the accessors that use them; Java does not care about declaration
         * order, so the getters above work normally.
         */
        private String maxOnlineNum;
        private String avgLiveTime;
        private String shareNum;
        private String countUserFollow;

        public String getIsRecording() {
            return isRecording;
        }

        public void setIsRecording(String isRecording) {
            this.isRecording = isRecording;
        }

        private String isRecording;

        public String getRecordingLiveTotal() {
            return recordingLiveTotal;
        }

        public void setRecordingLiveTotal(String recordingLiveTotal) {
            this.recordingLiveTotal = recordingLiveTotal;
        }

        public String getAvgRecordingLiveTime() {
            return avgRecordingLiveTime;
        }

        public void setAvgRecordingLiveTime(String avgRecordingLiveTime) {
            this.avgRecordingLiveTime = avgRecordingLiveTime;
        }

        public String getRecordingLiveCount() {
            return recordingLiveCount;
        }

        public void setRecordingLiveCount(String recordingLiveCount) {
            this.recordingLiveCount = recordingLiveCount;
        }

        /**
         * The recording statistics are separate Strings with no link to isRecording; nothing here
         * clears them when isRecording changes.
         */
        private String recordingLiveTotal;
        private String avgRecordingLiveTime;
        private String recordingLiveCount;

        public String getLiveshowHot() {
            return liveshowHot;
        }

        public void setLiveshowHot(String liveshowHot) {
            this.liveshowHot = liveshowHot;
        }

        public String getLiveshowRealNum() {
            return liveshowRealNum;
        }

        public void setLiveshowRealNum(String liveshowRealNum) {
            this.liveshowRealNum = liveshowRealNum;
        }

        public String getLiveshowThumbsUp() {
            return liveshowThumbsUp;
        }

        public void setLiveshowThumbsUp(String liveshowThumbsUp) {
            this.liveshowThumbsUp = liveshowThumbsUp;
        }

        public String getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public void setOrderTotalAmount(String orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        /**
         * Returns the long directly, so it can be used in arithmetic without parsing, unlike the
         * String fields.
         */
        public long getLiveDuration() {
            return liveDuration;
        }

        public void setLiveDuration(long liveDuration) {
            this.liveDuration = liveDuration;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

    }
}
