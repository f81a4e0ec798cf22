/*
 * Holds one page of a paged list response (page number, page size, total count and the entries)
 * plus each entry's user profile fields. fastjson fills it through the setters and turns it back
 * into JSON in toString. Each entry also carries client-side values that are not meant to go into
 * the JSON output: an isAdd flag set by one constructor, and a list of CirclePicView.CirclePicBean
 * items. Numeric-looking entry fields such as fan and note totals are kept as strings, so any
 * arithmetic needs parsing first.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.brasanix.customviews.CirclePicView;

import java.util.ArrayList;
import java.util.List;

public class CommendListBean {

    /**
     * Plain ints, so a missing key leaves 0 rather than null; page 0 and total 0 cannot be told
     * apart from absent data.
     */
    private int page;
    private int limit;
    private int total;

    /**
     * Stays null when the response has no result key, so callers must check for null before
     * iterating; an empty JSON array gives an empty list instead.
     */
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
     * Declared static so fastjson can create entries without an outer CommendListBean instance;
     * the no-argument constructor below is what deserialization uses.
     */
    public static class ResultBean {

        public ResultBean() {

        }

        /**
         * Builds an entry by hand with only isAdd set; every other field stays null or false until
         * set.
         */
        public ResultBean(boolean add) {
            isAdd = add;
        }

        /**
         * All profile values here are strings even when they hold counts, so a value like
         * totalFans must be parsed before comparing or adding, and may be null.
         */
        private String userId;
        private String headImgUrl;
        private String hadFocus;
        private String level;
        private String nickName;
        private String imgArray;
        private String imgCounts;
        private String manifesto;
        private String totalFans;
        private String totalNote;
        //圈主等级
        private String ownerLevel;
        //是否为圈主
        private String role;
        // 圈主头衔图标
        private String levelIcon;
        /**
         * Unlike isAdd, this flag carries no serialize = false annotation, so it can appear in
         * toString output.
         */
        private boolean isInit;
        /**
         * The serialize = false annotation asks fastjson to leave this flag out of toJSONString
         * output; it still defaults to false when an entry is deserialized.
         */
        @JSONField(serialize = false)
        private boolean isAdd;
        private String expScoreToday;
        //圈主历史总积分
        private String expScoreHistory;

        public boolean isInit() {
            return isInit;
        }

        public void setInit(boolean init) {
            isInit = init;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public String getOwnerLevel() {
            return ownerLevel;
        }

        public String getRole() {
            return role;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public void setOwnerLevel(String ownerLevel) {
            this.ownerLevel = ownerLevel;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public String getExpScoreHistory() {
            return expScoreHistory;
        }

        public String getExpScoreToday() {
            return expScoreToday;
        }

        public void setExpScoreHistory(String expScoreHistory) {
            this.expScoreHistory = expScoreHistory;
        }

        public void setExpScoreToday(String expScoreToday) {
            this.expScoreToday = expScoreToday;
        }

        public List<CirclePicView.CirclePicBean> getCirclePicBeans() {
            return mCirclePicBeans;
        }

        public void setCirclePicBeans(List<CirclePicView.CirclePicBean> circlePicBeans) {
            mCirclePicBeans = circlePicBeans;
        }

        /**
         * Also excluded from serialization; it is null until setCirclePicBeans is called, so
         * readers of getCirclePicBeans must handle null.
         */
        @JSONField(serialize = false)
        private List<CirclePicView.CirclePicBean> mCirclePicBeans;

        public String getTotalNote() {
            return totalNote;
        }

        public void setTotalNote(String totalNote) {
            this.totalNote = totalNote;
        }

        public String getTotalFans() {
            return totalFans;
        }

        public void setTotalFans(String totalFans) {
            this.totalFans = totalFans;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getHadFocus() {
            return hadFocus;
        }

        public void setHadFocus(String hadFocus) {
            this.hadFocus = hadFocus;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getImgArray() {
            return imgArray;
        }

        public void setImgArray(String imgArray) {
            this.imgArray = imgArray;
        }

        public String getGroupCounts() {
            return groupCounts;
        }

        public void setGroupCounts(String groupCounts) {
            this.groupCounts = groupCounts;
        }
        /**
         * Declared after its accessors; field order has no effect on Java or on fastjson mapping
         * here.
         */
        private String groupCounts;
        public String getManifesto() {
            return manifesto;
        }

        public void setManifesto(String manifesto) {
            this.manifesto = manifesto;
        }

        public String getImgCounts() {
            return imgCounts;
        }

        public void setImgCounts(String imgCounts) {
            this.imgCounts = imgCounts;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            // Serializes this entry with fastjson, so the text holds the serializable fields, not
            // an identity hash.
            return JSON.toJSONString(this);
        }
    }

    @Override
    public String toString() {
        // Nests each entry's own JSON inside the page fields; output size grows with the number of
        // entries in result.
        return JSON.toJSONString(this);
    }
}
