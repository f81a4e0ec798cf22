/*
 * Holds a list of live-show records. Each record is a ResultBean of string fields plus a list of
 * image strings, reached through plain getters and setters with no logic. Access runs from
 * getResult to each ResultBean, and both result and anchorGoodsImgs stay null until their setters
 * run, so each level needs a null check. Every scalar field in a record is typed String, including
 * the image width and height pairs and the flags, so any arithmetic or boolean test means parsing
 * or comparing text. Setters store the given references and getters return them unchanged.
 */
package com.zallalin.shop.bean;

import java.util.List;

public class LiveListData {

    /**
     * Stays null until setResult runs, unlike MallGoodUnionBean, which starts with an empty list,
     * so callers iterating getResult need their own null check.
     */
    private List<ResultBean> result;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * reference changes this object's contents.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list by reference; passing null returns the field to its unset state.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One live-show record with the same field names as MallLiveData.ResultBean.LiveListBean plus
     * liveGoodsNum and anchorGoodsImgs. Here every scalar is a String, including the image sizes
     * and isOfficial, while that class types several of them as int, so moving a value between the
     * two needs a parse or a toString.
     */
    public static class ResultBean {

        private String id;
        private String liveshowName;
        private String coverImgUrl;
        /**
         * Cover width and height are text, so a caller computing an aspect ratio must parse both;
         * for example "750" and "1000" give 750 / 1000.0 = 0.75. Integer.parseInt throws
         * NumberFormatException on non-numeric text.
         */
        private String coverImgWidth;
        private String coverImgHeight;
        private String contentImgUrl;
        /**
         * The content and compere image sizes also use Strings here, whereas MallLiveData stores
         * these four as int.
         */
        private String contentImgWidth;
        private String contentImgHeight;
        private String compereImgUrl;
        private String compereImgWidth;
        private String compereImgHeight;
        private String screenType;
        private String liveshowAddress;
        /**
         * liveshowHot and liveshowRealNum are held as text, so if they carry numbers, comparing
         * them as strings orders "9" after "10"; numeric ordering needs parsing first.
         */
        private String liveshowHot;
        private String liveshowRealNum;
        private String appUserid;
        private String roomId;
        /**
         * The is-prefixed fields (isAppRecommend, isRecording, isPlayback, isOfficial) are Strings
         * rather than booleans, so a check must compare text, and null is possible where a
         * primitive boolean would not allow it.
         */
        private String isAppRecommend;
        private String liveshowStatus;
        /**
         * beginTime, endTime, createTime and updateTime are stored exactly as received; this class
         * does no date parsing or formatting.
         */
        private String beginTime;
        private String endTime;
        private String status;
        private String createBy;
        private String updateBy;
        private String createTime;
        private String updateTime;
        private String liveshowUnique;
        private String endStatus;
        private String compereName;
        private String compereHeadImgUrl;
        private String playbackAddress;
        private String isRecording;
        private String isPlayback;
        private String isOfficial;
        /**
         * liveGoodsNum and anchorGoodsImgs exist only in this record type, not in MallLiveData's
         * LiveListBean.
         */
        private String liveGoodsNum;
        /**
         * Null until setAnchorGoodsImgs runs, so code that only calls isEmpty() on it throws
         * NullPointerException for a record whose list was never set.
         */
        private List<String> anchorGoodsImgs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLiveshowName() {
            return liveshowName;
        }

        public void setLiveshowName(String liveshowName) {
            this.liveshowName = liveshowName;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getCoverImgWidth() {
            return coverImgWidth;
        }

        public void setCoverImgWidth(String coverImgWidth) {
            this.coverImgWidth = coverImgWidth;
        }

        public String getCoverImgHeight() {
            return coverImgHeight;
        }

        public void setCoverImgHeight(String coverImgHeight) {
            this.coverImgHeight = coverImgHeight;
        }

        public String getContentImgUrl() {
            return contentImgUrl;
        }

        public void setContentImgUrl(String contentImgUrl) {
            this.contentImgUrl = contentImgUrl;
        }

        public String getContentImgWidth() {
            return contentImgWidth;
        }

        public void setContentImgWidth(String contentImgWidth) {
            this.contentImgWidth = contentImgWidth;
        }

        public String getContentImgHeight() {
            return contentImgHeight;
        }

        public void setContentImgHeight(String contentImgHeight) {
            this.contentImgHeight = contentImgHeight;
        }

        public String getCompereImgUrl() {
            return compereImgUrl;
        }

        public void setCompereImgUrl(String compereImgUrl) {
            this.compereImgUrl = compereImgUrl;
        }

        public String getCompereImgWidth() {
            return compereImgWidth;
        }

        public void setCompereImgWidth(String compereImgWidth) {
            this.compereImgWidth = compereImgWidth;
        }

        public String getCompereImgHeight() {
            return compereImgHeight;
        }

        public void setCompereImgHeight(String compereImgHeight) {
            this.compereImgHeight = compereImgHeight;
        }

        public String getScreenType() {
            return screenType;
        }

        public void setScreenType(String screenType) {
            this.screenType = screenType;
        }

        public String getLiveshowAddress() {
            return liveshowAddress;
        }

        public void setLiveshowAddress(String liveshowAddress) {
            this.liveshowAddress = liveshowAddress;
        }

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

        public String getAppUserid() {
            return appUserid;
        }

        public void setAppUserid(String appUserid) {
            this.appUserid = appUserid;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getIsAppRecommend() {
            return isAppRecommend;
        }

        public void setIsAppRecommend(String isAppRecommend) {
            this.isAppRecommend = isAppRecommend;
        }

        public String getLiveshowStatus() {
            return liveshowStatus;
        }

        public void setLiveshowStatus(String liveshowStatus) {
            this.liveshowStatus = liveshowStatus;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getLiveshowUnique() {
            return liveshowUnique;
        }

        public void setLiveshowUnique(String liveshowUnique) {
            this.liveshowUnique = liveshowUnique;
        }

        public String getEndStatus() {
            return endStatus;
        }

        public void setEndStatus(String endStatus) {
            this.endStatus = endStatus;
        }

        public String getCompereName() {
            return compereName;
        }

        public void setCompereName(String compereName) {
            this.compereName = compereName;
        }

        public String getCompereHeadImgUrl() {
            return compereHeadImgUrl;
        }

        public void setCompereHeadImgUrl(String compereHeadImgUrl) {
            this.compereHeadImgUrl = compereHeadImgUrl;
        }

        public String getPlaybackAddress() {
            return playbackAddress;
        }

        public void setPlaybackAddress(String playbackAddress) {
            this.playbackAddress = playbackAddress;
        }

        public String getIsRecording() {
            return isRecording;
        }

        public void setIsRecording(String isRecording) {
            this.isRecording = isRecording;
        }

        public String getIsPlayback() {
            return isPlayback;
        }

        public void setIsPlayback(String isPlayback) {
            this.isPlayback = isPlayback;
        }

        public String getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(String isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getLiveGoodsNum() {
            return liveGoodsNum;
        }

        public void setLiveGoodsNum(String liveGoodsNum) {
            this.liveGoodsNum = liveGoodsNum;
        }

        /**
         * Returns the field's own list, so edits to it reach this record.
         */
        public List<String> getAnchorGoodsImgs() {
            return anchorGoodsImgs;
        }

        public void setAnchorGoodsImgs(List<String> anchorGoodsImgs) {
            this.anchorGoodsImgs = anchorGoodsImgs;
        }
    }
}
