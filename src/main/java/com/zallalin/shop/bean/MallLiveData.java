/*
 * Models a response whose result holds a goods count and a list of live-show entries. Each entry
 * is a LiveListBean with plain getters and setters and no logic. Access runs from result to
 * liveList to each entry, and result and liveList both stay null until set, so each level needs a
 * null check before the next. Types are mixed inside an entry: the cover width and height are
 * String, while the content and compere widths and heights and isOfficial are int. Those int
 * fields read as 0 when never set and cannot express a missing value.
 */
package com.zallalin.shop.bean;

import java.util.List;

public class MallLiveData {

    /**
     * Null until setResult runs, so calling getResult().getGoodsNum() on a fresh object throws
     * NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds the count and the list side by side; nothing here ties goodsNum to liveList.size(), so
     * a goodsNum of 5 with a two-entry list is stored as is.
     */
    public static class ResultBean {

        /**
         * As an int, an unset count reads 0 and cannot be told apart from a real zero.
         */
        private int goodsNum;
        /**
         * No default list is created; it stays null until setLiveList is called.
         */
        private List<LiveListBean> liveList;

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        /**
         * Returns the same list object held in the field, so callers that modify it change this
         * result.
         */
        public List<LiveListBean> getLiveList() {
            return liveList;
        }

        public void setLiveList(List<LiveListBean> liveList) {
            this.liveList = liveList;
        }

        /**
         * One live-show entry that shares field names with LiveListData.ResultBean. It lacks
         * liveGoodsNum and anchorGoodsImgs, and it types several fields as int where that class
         * uses String.
         */
        public static class LiveListBean {

            private String id;
            private String liveshowName;
            private String coverImgUrl;
            /**
             * Cover dimensions stay String even though the content and compere dimensions below
             * are int. A cover aspect ratio therefore needs parsing, for example "720" and "1280"
             * give 720 / 1280.0 = 0.5625, while the int sizes can be divided directly after a cast
             * to double.
             */
            private String coverImgWidth;
            private String coverImgHeight;
            private String contentImgUrl;
            /**
             * Content and compere image sizes are int. Integer division truncates, so 720 / 1280
             * is 0, and a ratio must cast one operand to double first.
             */
            private int contentImgWidth;
            private int contentImgHeight;
            private String compereImgUrl;
            private int compereImgWidth;
            private int compereImgHeight;
            private String screenType;
            private String liveshowAddress;
            /**
             * liveshowHot and liveshowRealNum are String, so numeric comparison or sorting needs
             * parsing; as text, "10" sorts before "9".
             */
            private String liveshowHot;
            private String liveshowRealNum;
            private String appUserid;
            private String roomId;
            /**
             * isAppRecommend, isRecording and isPlayback are String flags, unlike isOfficial,
             * which is int, so each must be tested in its own type.
             */
            private String isAppRecommend;
            private String liveshowStatus;
            /**
             * The time fields are kept as raw strings, with no parsing or time-zone handling in
             * this class.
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
            /**
             * The only int flag in the entry; it reads 0 when never set.
             */
            private int isOfficial;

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

            public String getCompereImgUrl() {
                return compereImgUrl;
            }

            public void setCompereImgUrl(String compereImgUrl) {
                this.compereImgUrl = compereImgUrl;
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

            public int getIsOfficial() {
                return isOfficial;
            }

            public void setIsOfficial(int isOfficial) {
                this.isOfficial = isOfficial;
            }

            /**
             * The int-typed dimension accessors are grouped here, apart from their String
             * neighbours; they read and write the four int fields declared above.
             */
            public int getContentImgWidth() {
                return contentImgWidth;
            }

            public void setContentImgWidth(int contentImgWidth) {
                this.contentImgWidth = contentImgWidth;
            }

            public int getContentImgHeight() {
                return contentImgHeight;
            }

            public void setContentImgHeight(int contentImgHeight) {
                this.contentImgHeight = contentImgHeight;
            }

            /**
             * Compere width and height default to 0, like the content pair. Dividing by an unset 0
             * throws ArithmeticException in int arithmetic, or yields Infinity or NaN in double
             * arithmetic.
             */
            public int getCompereImgWidth() {
                return compereImgWidth;
            }

            public void setCompereImgWidth(int compereImgWidth) {
                this.compereImgWidth = compereImgWidth;
            }

            public int getCompereImgHeight() {
                return compereImgHeight;
            }

            public void setCompereImgHeight(int compereImgHeight) {
                this.compereImgHeight = compereImgHeight;
            }
        }
    }
}
