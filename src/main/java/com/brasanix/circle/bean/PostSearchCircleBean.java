/*
 * Holds one page of search results as fastjson reads and writes it through getters and setters.
 * The outer object pairs the page, limit and total values with a list of ResultBean items, and
 * each item keeps almost all of its data as strings. An item's media arrives as JSON text and is
 * turned into MediaBean objects the first time getMediaBeans is called. That parsed list is kept
 * for later calls. Each class's toString writes the object back out as JSON.
 */
package com.brasanix.circle.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.brasanix.customviews.CirclePicView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostSearchCircleBean {

    /**
     * Paging values are stored exactly as received. Nothing in this class checks that page, limit
     * and total agree with the size of result.
     */
    private int page;
    private int limit;
    private int total;
    /**
     * Null until set, for example when the parsed JSON has no result key. getResult hands back
     * this same list object, so changes a caller makes to it are seen here too.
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

    @Override
    public String toString() {
        // fastjson builds the text from the getters, so each ResultBean in result is written
        // through its own getters rather than its toString.
        return JSON.toJSONString(this);
    }

    /**
     * One item of the result list. Counts, flags and times are held as strings, so any numeric or
     * yes/no reading has to parse the text. Only id is an int, and it reads 0 when the JSON lacks
     * it.
     */
    public static class ResultBean implements Serializable{

        private String commentCount;
        private String clickCount;
        private String communityName;
        private String isGood;
        private String isNotice;
        private String noticeName;
        private String content;
        private String appUserid;
        private String shareCount;
        private String isRecommend;
        private String updateTime;
        private String nickName;
        private String media;
        private String headImgUrl;
        private String mediaType;
        private String userFollowRelation;
        private String isTop;
        private String position;
        private String createTime;
        private String communityId;
        private String likeCount;
        private String topicId;
        /**
         * Held separately from topicName, and no code in this class keeps the two in step.
         */
        private List<String> topicNames;
        private int id;
        private String topicName;
        private String articleCoverImgUrl;
        private String articleTitle;
        private String articleExtractContent;
        private String ownerLevelImg;
        private String isOwner;
        private String officialType;
        private String communityOwnerHonor;
        private String tbkRelationId;
        /**
         * Starts as "0" rather than null, so an item whose JSON has no isLike key still reports
         * "0".
         */
        private String isLike = "0";
        /**
         * Derived from media by getMediaBeans. The annotation keeps fastjson from writing this
         * parsed copy, so the serialized form carries only the raw media text for it.
         */
        @JSONField(serialize = false)
        private List<MediaBean> mediaBeans;
        /**
         * Set only through setCirclePicBeans. Its getter and setter use the name circlePicBeans
         * without the m prefix, and that is the property name fastjson sees.
         */
        @JSONField(serialize = false)
        private List<CirclePicView.CirclePicBean> mCirclePicBeans;
        private List<LinkGoods> linkGoods;

        public String getTbkRelationId() {
            return tbkRelationId;
        }

        public void setTbkRelationId(String tbkRelationId) {
            this.tbkRelationId = tbkRelationId;
        }

        public List<LinkGoods> getLinkGoods() {
            return linkGoods;
        }

        public void setLinkGoods(List<LinkGoods> linkGoods) {
            this.linkGoods = linkGoods;
        }

        public String getArticleCoverImgUrl() {
            return articleCoverImgUrl;
        }

        public void setArticleCoverImgUrl(String articleCoverImgUrl) {
            this.articleCoverImgUrl = articleCoverImgUrl;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleExtractContent() {
            return articleExtractContent;
        }

        public void setArticleExtractContent(String articleExtractContent) {
            this.articleExtractContent = articleExtractContent;
        }

        public String getOwnerLevelImg() {
            return ownerLevelImg;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(String isOwner) {
            this.isOwner = isOwner;
        }

        public String getOfficialType() {
            return officialType;
        }

        public String getCommunityOwnerHonor() {
            return communityOwnerHonor;
        }

        public void setOwnerLevelImg(String ownerLevelImg) {
            this.ownerLevelImg = ownerLevelImg;
        }

        public void setOfficialType(String officialType) {
            this.officialType = officialType;
        }

        public void setCommunityOwnerHonor(String communityOwnerHonor) {
            this.communityOwnerHonor = communityOwnerHonor;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getClickCount() {
            return clickCount;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        /**
         * Parses on demand: returns null when media is null or empty. Otherwise it parses media
         * into a list once and returns that cached list on every later call.
         */
        public List<MediaBean> getMediaBeans() {
            // The empty check comes before the cache check, so with media at "" this returns null
            // even if setMediaBeans had stored a list.
            if(TextUtils.isEmpty(media)){
                return null;
            }
            // A null cache triggers the parse. For media of "[{...},{...}]", the first call builds
            // a two-element list and later calls return that same list without parsing again.
            if(mediaBeans == null){
                mediaBeans = JSON.parseArray(media, MediaBean.class);
            }

            return mediaBeans;
        }

        public String getMedia() {
            return media;
        }

        /**
         * Leaves mediaBeans untouched. After a new value is set here, getMediaBeans keeps
         * returning the list parsed from the earlier value until the cache is replaced.
         */
        public void setMedia(String media) {
            this.media = media;
        }

        /**
         * Replaces the cached list directly. Passing null makes the next getMediaBeans call parse
         * media again, provided media is not empty.
         */
        public void setMediaBeans(List<MediaBean> mediaBeans) {
            this.mediaBeans = mediaBeans;
        }

        public List<CirclePicView.CirclePicBean> getCirclePicBeans() {
            return mCirclePicBeans;
        }

        public void setCirclePicBeans(List<CirclePicView.CirclePicBean> circlePicBeans) {
            mCirclePicBeans = circlePicBeans;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getIsNotice() {
            return isNotice;
        }

        public void setIsNotice(String isNotice) {
            this.isNotice = isNotice;
        }

        public String getNoticeName() {
            return noticeName;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAppUserid() {
            return appUserid;
        }

        public void setAppUserid(String appUserid) {
            this.appUserid = appUserid;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getIsGood() {
            return isGood;
        }

        public void setIsGood(String isGood) {
            this.isGood = isGood;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getUserFollowRelation() {
            return userFollowRelation;
        }

        public void setUserFollowRelation(String userFollowRelation) {
            this.userFollowRelation = userFollowRelation;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public List<String> getTopicNames() {
            return topicNames;
        }

        public void setTopicNames(List<String> topicNames) {
            this.topicNames = topicNames;
        }

        @Override
        public String toString() {
            // Writes the item as JSON through its getters, with the media string included as it
            // is.
            return JSON.toJSONString(this);
        }
    }
}
