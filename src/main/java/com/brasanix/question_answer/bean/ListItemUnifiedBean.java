/*
 * Holds one row for the app's list components as a flat set of fields filled from JSON, plus two
 * lazily derived lists. Most members are plain getters and setters over response fields, and the
 * status, flag, count and time values keep the server's string text without parsing.
 * getHeadImagesList turns the loosely typed headImages value into a string list through a Gson
 * round trip. getCirclePicBeans turns media into picture beans for CirclePicView. Each of these
 * two getters stores its result in a field on the first call and returns that stored list
 * afterwards. toString writes the object with fastjson, including any nested answerRes row.
 */
package com.brasanix.question_answer.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.brasanix.customviews.CirclePicView;
import com.brasanix.tools.utils.StringCheck;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有列表组件用的内容体，用于界面分离
 */

public class ListItemUnifiedBean implements Serializable {
    /**
     * A primitive int, so a row whose JSON has no id reads as 0, not null; the String fields below
     * stay null when their key is absent.
     */
    private int id;                                 //主键id
    /**
     * The codes listed here are kept as text; this class never parses or checks them, so a value
     * outside the listed set is stored as given.
     */
    private String status;                          //状态（1:正常,2:屏蔽,3:删除,5:不通过）
    /**
     * These audit fields and every time field below are plain strings; nothing here parses dates,
     * so any ordering by them is textual unless a caller converts them first.
     */
    private String createBy;
    private String updateBy;
    private String createTime;
    private String updateTime;
    private String isExistTag;                       //是否有标签
    private String reportStatus;                     //举报状态（0:默认,1:举报）
    private String isDealwith;                       //是否处理（0：未处理,1:未通过,2:通过）
    private String parentId;            //主回复id
    private String appUserid;                           //发言人的用户id--动态id（只查动态的时候使用）
    private String content;                 //文章的内容得 html s数据用来区分是原创的还是转载的 0:转载 1:原创
    private String mediaType;               //动态类型（0:动态,1:活动,2:话题）
    private String communityId;                         //圈子id
    private String topicId;                       //话题id
    private String topicName;                     //话题名字
    private String position;                      //发布位置
    private String isNotice;                      //是否取消公告（0:否,1:是）
    private String noticeName;                      //公告名称
    private String noticeType;                      //公告类型
    private String setNoticeUserid;                 //设置公告的用户id
    private String setNoticeTime;                   //设置公告的时间
    private String cancelNoticeTime;                //取消公告的时间
    /**
     * Counts are kept as strings as received; a caller doing arithmetic must parse them and handle
     * null or empty text itself.
     */
    private String likeCount;                       //点赞数（真实+虚假）
    private String realLikeCount;                   //真实点赞数
    private String commentCount;                    //评论数
    private String shareCount;                      //分享数（真实+虚假）
    private String clickCount;                      //点击数（虚假阅读数）
    private String checkStatus;                     // 审核状态（0:未审核,1:已审核,2:已驳回）,用来审核编辑的web
    private String checkUserid;                     // 审核用户id,用来审核编辑的web
    private String checkTime;                       // 审核时间,用来审核编辑的web
    private String unpassType;                      //不通过类型（1:内容不优,2:包含敏感词,3:疑似垃圾信息,4:图片不正确）
    private String unpassReason;                    //不通过原因
    private String isContentWithSensitiveWord;      //内容是否有敏感词（0：否, 1:是）
    private String contentSensitiveWord;            //内容里匹配到的敏感词
    private String isGood;                        //是否加精
    private String setGoodUserid;                   //设置加精的用户id
    private String setGoodTime;                     //设置加精的时间
    private String cancelGoodTime;                  //取消加精的时间
    private String isTop;                           //是否置顶(0:否,1:是)
    private String setTopUserid;                       //置顶用户id
    private String setTopTime;                       //置顶时间
    private String cancelTopTime;                   //取消置顶时间
    private String isTopicTop;                      //是否话题内置顶(0:否,1:是)
    private String setTopicTopUserid;               //话题内置顶用户id
    private String setTopicTopTime;                 //话题内置顶时间
    private String cancelTopicTopTime;              //取消话题内置顶时间
    private String isHomeTop;                       //是否首页置顶(0:否,1:是)
    private String setHomeTopUserid;                //首页置顶用户id
    private String setHomeTopTime;                  //首页置顶时间
    private String cancelHomeTopTime;               //取消首页置顶时间

    private String isRecommend;                   //是否推荐（0：否, 1:是）
    private String setRecommendUserid;              //设置推荐的用户id
    private String setRecommendTime;                //设置推荐的时间
    private String cancelRecommendTime;             //取消推荐的时间
    private String isHide;                   //是否隐藏（0：否, 1:是）
    private String setHideUserid;              //设置隐藏的用户id
    private String setHideTime;                //设置隐藏的时间
    private String cancelHideTime;             //取消隐藏的时间
    private String isDelete;                 //是否删除（用户端标识是否删除,0:否,1:是）
    private String  interestName;            //关注的人

    private String deleteTime;                      //删除时间,用来审核编辑的web
    private String deleteBy;                        //删除用户，用来审核编辑的web
    private String sortUpdateTime;                  //排序的修改时间(用来排序)
    private String mainCommentId;     //主问答
    private String isAttention;                 //是否关注了帖子(0:未关注,1:已关注)
    private String attentionCount;                  //关注人数
    private String hot;                             //热度

    /**
     * Source list for getCirclePicBeans. It is filled through setMedia, whose fastjson key differs
     * from the field name, and it stays null when the response has no matching key.
     */
    private ArrayList<MediaBean> media;
    /**
     * Derived cache with no setter: null means not built yet. serialize = false keeps it out of
     * the fastjson text that toString produces.
     */
    @JSONField(serialize = false)
    private ArrayList<CirclePicView.CirclePicBean> circlePicBeans;

    //内容
    private String articleCoverImgUrl; //圖片
    private String articleTitle;                    //文章标题
    private String articleExtractContent;           //文章的摘要


    private String categoryId;                      //热文栏目id
    private String appUserName;         //小会昵称
    private String appUserHeadImg;       //小会头像
    /**
     * A list of topic names kept beside the single topicName above; the class stores both as given
     * and never syncs one from the other.
     */
    private List<String> topicNames;
    private String communityName;       //小会昵称
    private String communityImg; //圖片
    private String communityMemberNowNum;       //粉丝数量
    private String communityOwnerUserId;  //会主id
    private String communityOwnerHonor;  //会主的荣誉称号
    private String ownerLevelImg;  //会主荣誉等级图片
    private String isFollow;                          //是否关注（0:未关注，1:已关注）
    private String showTime;                          //显示的时间
    private String isLike;                    //是否点赞（0:未点赞，1:已点赞）
    private String likeSrc;                     //点赞的头像
    /**
     * Typed as Object so any JSON shape (array, string or null) can be stored here; read it as
     * strings through getHeadImagesList rather than casting this value.
     */
    private Object headImages;                  //头像列表
    private String officialType;                //官方标识
    private String isCommunityNote;             //是否是小会笔记
    // 问答精英榜
    private String questionContent;         // 问题内容
    private String sqlfield;
    /**
     * Bound directly as a string list, unlike headImages, which needs the Gson conversion in
     * getHeadImagesList.
     */
    private List<String> goodAnswerImgList; //好评图片
    private String goodAnswerNum;           //好评数
    private String answerCount;             //回答数
    /**
     * Lazy cache for getHeadImagesList; null means not derived yet, and with no setter it changes
     * only on that first derivation.
     */
    private ArrayList<String> headImagesList;
    private String userId;                         //会员id


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getAppUserid() {
        return appUserid;
    }

    public void setAppUserid(String appUserid) {
        this.appUserid = appUserid;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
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

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getSetNoticeUserid() {
        return setNoticeUserid;
    }

    public void setSetNoticeUserid(String setNoticeUserid) {
        this.setNoticeUserid = setNoticeUserid;
    }

    public String getSetNoticeTime() {
        return setNoticeTime;
    }

    public void setSetNoticeTime(String setNoticeTime) {
        this.setNoticeTime = setNoticeTime;
    }

    public String getCancelNoticeTime() {
        return cancelNoticeTime;
    }

    public void setCancelNoticeTime(String cancelNoticeTime) {
        this.cancelNoticeTime = cancelNoticeTime;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getRealLikeCount() {
        return realLikeCount;
    }

    public void setRealLikeCount(String realLikeCount) {
        this.realLikeCount = realLikeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckUserid() {
        return checkUserid;
    }

    public void setCheckUserid(String checkUserid) {
        this.checkUserid = checkUserid;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getUnpassType() {
        return unpassType;
    }

    public void setUnpassType(String unpassType) {
        this.unpassType = unpassType;
    }

    public String getUnpassReason() {
        return unpassReason;
    }

    public void setUnpassReason(String unpassReason) {
        this.unpassReason = unpassReason;
    }

    public String getIsContentWithSensitiveWord() {
        return isContentWithSensitiveWord;
    }

    public void setIsContentWithSensitiveWord(String isContentWithSensitiveWord) {
        this.isContentWithSensitiveWord = isContentWithSensitiveWord;
    }

    public String getContentSensitiveWord() {
        return contentSensitiveWord;
    }

    public void setContentSensitiveWord(String contentSensitiveWord) {
        this.contentSensitiveWord = contentSensitiveWord;
    }

    public String getIsGood() {
        return isGood;
    }

    public void setIsGood(String isGood) {
        this.isGood = isGood;
    }

    public String getSetGoodUserid() {
        return setGoodUserid;
    }

    public void setSetGoodUserid(String setGoodUserid) {
        this.setGoodUserid = setGoodUserid;
    }

    public String getSetGoodTime() {
        return setGoodTime;
    }

    public void setSetGoodTime(String setGoodTime) {
        this.setGoodTime = setGoodTime;
    }

    public String getCancelGoodTime() {
        return cancelGoodTime;
    }

    public void setCancelGoodTime(String cancelGoodTime) {
        this.cancelGoodTime = cancelGoodTime;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getSetTopUserid() {
        return setTopUserid;
    }

    public void setSetTopUserid(String setTopUserid) {
        this.setTopUserid = setTopUserid;
    }

    public String getSetTopTime() {
        return setTopTime;
    }

    public void setSetTopTime(String setTopTime) {
        this.setTopTime = setTopTime;
    }

    public String getCancelTopTime() {
        return cancelTopTime;
    }

    public void setCancelTopTime(String cancelTopTime) {
        this.cancelTopTime = cancelTopTime;
    }

    public String getIsTopicTop() {
        return isTopicTop;
    }

    public void setIsTopicTop(String isTopicTop) {
        this.isTopicTop = isTopicTop;
    }

    public String getSetTopicTopUserid() {
        return setTopicTopUserid;
    }

    public void setSetTopicTopUserid(String setTopicTopUserid) {
        this.setTopicTopUserid = setTopicTopUserid;
    }

    public String getSetTopicTopTime() {
        return setTopicTopTime;
    }

    public void setSetTopicTopTime(String setTopicTopTime) {
        this.setTopicTopTime = setTopicTopTime;
    }

    public String getCancelTopicTopTime() {
        return cancelTopicTopTime;
    }

    public void setCancelTopicTopTime(String cancelTopicTopTime) {
        this.cancelTopicTopTime = cancelTopicTopTime;
    }

    public String getIsHomeTop() {
        return isHomeTop;
    }

    public void setIsHomeTop(String isHomeTop) {
        this.isHomeTop = isHomeTop;
    }

    public String getSetHomeTopUserid() {
        return setHomeTopUserid;
    }

    public void setSetHomeTopUserid(String setHomeTopUserid) {
        this.setHomeTopUserid = setHomeTopUserid;
    }

    public String getSetHomeTopTime() {
        return setHomeTopTime;
    }

    public void setSetHomeTopTime(String setHomeTopTime) {
        this.setHomeTopTime = setHomeTopTime;
    }

    public String getCancelHomeTopTime() {
        return cancelHomeTopTime;
    }

    public void setCancelHomeTopTime(String cancelHomeTopTime) {
        this.cancelHomeTopTime = cancelHomeTopTime;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getSetRecommendUserid() {
        return setRecommendUserid;
    }

    public void setSetRecommendUserid(String setRecommendUserid) {
        this.setRecommendUserid = setRecommendUserid;
    }

    public String getSetRecommendTime() {
        return setRecommendTime;
    }

    public void setSetRecommendTime(String setRecommendTime) {
        this.setRecommendTime = setRecommendTime;
    }

    public String getCancelRecommendTime() {
        return cancelRecommendTime;
    }

    public void setCancelRecommendTime(String cancelRecommendTime) {
        this.cancelRecommendTime = cancelRecommendTime;
    }

    public String getIsHide() {
        return isHide;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public String getSetHideUserid() {
        return setHideUserid;
    }

    public void setSetHideUserid(String setHideUserid) {
        this.setHideUserid = setHideUserid;
    }

    public String getSetHideTime() {
        return setHideTime;
    }

    public void setSetHideTime(String setHideTime) {
        this.setHideTime = setHideTime;
    }

    public String getCancelHideTime() {
        return cancelHideTime;
    }

    public void setCancelHideTime(String cancelHideTime) {
        this.cancelHideTime = cancelHideTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getInterestName() {
        return interestName;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getDeleteBy() {
        return deleteBy;
    }

    public void setDeleteBy(String deleteBy) {
        this.deleteBy = deleteBy;
    }

    public String getSortUpdateTime() {
        return sortUpdateTime;
    }

    public void setSortUpdateTime(String sortUpdateTime) {
        this.sortUpdateTime = sortUpdateTime;
    }

    public String getMainCommentId() {
        return mainCommentId;
    }

    public void setMainCommentId(String mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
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

    public String getIsExistTag() {
        return isExistTag;
    }

    public void setIsExistTag(String isExistTag) {
        this.isExistTag = isExistTag;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getIsDealwith() {
        return isDealwith;
    }

    public void setIsDealwith(String isDealwith) {
        this.isDealwith = isDealwith;
    }

    public String getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(String attentionCount) {
        this.attentionCount = attentionCount;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getAppUserName() {
        return appUserName;
    }

    public void setAppUserName(String appUserName) {
        this.appUserName = appUserName;
    }

    public String getAppUserHeadImg() {
        return appUserHeadImg;
    }

    public void setAppUserHeadImg(String appUserHeadImg) {
        this.appUserHeadImg = appUserHeadImg;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityImg() {
        return communityImg;
    }

    public void setCommunityImg(String communityImg) {
        this.communityImg = communityImg;
    }

    public String getCommunityMemberNowNum() {
        return communityMemberNowNum;
    }

    public void setCommunityMemberNowNum(String communityMemberNowNum) {
        this.communityMemberNowNum = communityMemberNowNum;
    }

    public String getCommunityOwnerUserId() {
        return communityOwnerUserId;
    }

    public void setCommunityOwnerUserId(String communityOwnerUserId) {
        this.communityOwnerUserId = communityOwnerUserId;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getLikeSrc() {
        return likeSrc;
    }

    public void setLikeSrc(String likeSrc) {
        this.likeSrc = likeSrc;
    }

    public String getOfficialType() {
        return officialType;
    }

    public void setOfficialType(String officialType) {
        this.officialType = officialType;
    }

    public String getCommunityOwnerHonor() {
        return communityOwnerHonor;
    }

    public void setCommunityOwnerHonor(String communityOwnerHonor) {
        this.communityOwnerHonor = communityOwnerHonor;
    }

    public String getOwnerLevelImg() {
        return ownerLevelImg;
    }

    public void setOwnerLevelImg(String ownerLevelImg) {
        this.ownerLevelImg = ownerLevelImg;
    }

    public String getIsCommunityNote() {
        return isCommunityNote;
    }

    public void setIsCommunityNote(String isCommunityNote) {
        this.isCommunityNote = isCommunityNote;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getSqlfield() {
        return sqlfield;
    }

    public void setSqlfield(String sqlfield) {
        this.sqlfield = sqlfield;
    }

    public List<String> getGoodAnswerImgList() {
        return goodAnswerImgList;
    }

    public void setGoodAnswerImgList(List<String> goodAnswerImgList) {
        this.goodAnswerImgList = goodAnswerImgList;
    }

    public String getGoodAnswerNum() {
        return goodAnswerNum;
    }

    public void setGoodAnswerNum(String goodAnswerNum) {
        this.goodAnswerNum = goodAnswerNum;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made after getCirclePicBeans has run do
     * not reach the cached picture beans.
     */
    public ArrayList<MediaBean> getMedia() {
        return media;
    }


    /**
     * A nested row of this same type, null when absent; toString writes it out in full inside the
     * parent's JSON.
     */
    private ListItemUnifiedBean answerRes;

    public ListItemUnifiedBean getAnswerRes() {
        return answerRes;
    }

    public void setAnswerRes(ListItemUnifiedBean answerRes) {
        this.answerRes = answerRes;
    }

    /**
     * Builds the list once from headImages and caches it. Gson serializes whatever headImages
     * holds, the text is parsed back into a JsonElement, and only a JSON array is converted, as
     * List<String>. Any other shape yields an empty list. A list holding "a.png" and "b.png"
     * becomes ["a.png","b.png"], an array, so the result has two strings. The plain string "x"
     * becomes "x" in quotes, a primitive, so the result is empty.
     */
    public ArrayList<String> getHeadImagesList() {
        if (headImagesList == null) {
            // Created locally because the conversion normally runs only once per object.
            Gson gson = new Gson();
            // Serializing first turns any runtime type in headImages into standard JSON; a null
            // headImages gives the text null.
            String objectStr = gson.toJson(headImages);
            JsonParser jsonParser = new JsonParser();
            // Parsing the text back lets the next check look at the JSON shape rather than the
            // Java class; the text null parses to JsonNull, which is not an array.
            JsonElement jsonElement = jsonParser.parse(objectStr);
            Type type;
            if (jsonElement.isJsonArray()) {
                // 转化为list，否则gson将其看作成Object
                type = new ParameterizedTypeImpl(String.class);
                // Number and boolean elements come back as their text, for example 1 as "1"; an
                // element that is itself an object or array makes fromJson throw, and the cache
                // then stays null.
                headImagesList = (ArrayList) gson.fromJson(jsonElement, type);

            } else {
                // Any non-array shape, null included, gives an empty list, and that empty list is
                // cached too, so later calls skip the conversion even if setHeadImages later
                // supplies an array.
                headImagesList = new ArrayList<>();
            }
        }
        // Returns the cached list itself, so a caller that modifies it changes what later calls
        // return.
        return headImagesList;
    }

    public Object getHeadImages() {
        return headImages;
    }

    /**
     * Does not clear headImagesList, so the new value reaches getHeadImagesList only if this is
     * called before that getter's first call.
     */
    public void setHeadImages(Object headImages) {
        this.headImages = headImages;
    }

    /**
     * 转成Gson支持的类型：例如 List<T> 转化为 ParameterizedType<List<T>>
     */
    private static class ParameterizedTypeImpl implements ParameterizedType {
        /**
         * Element type of the described List; a raw Class, so Gson reads the type as a List of
         * whichever class was passed in.
         */
        Class clazz;

        public ParameterizedTypeImpl(Class clz) {
            clazz = clz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            // One argument only: the List's element type.
            return new Type[]{clazz};
        }

        @Override
        public Type getRawType() {
            // Gson picks its collection adapter and the concrete list class from this raw type.
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            // null because List is a top-level type, not a member of another class.
            return null;
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds one CirclePicBean per media entry on the first call and caches the result. Each bean
     * takes the image URL and, when present, the width and height. A null media (the JSON had
     * none) gives an empty list. A later setMedia call does not rebuild the list.
     */
    public ArrayList<CirclePicView.CirclePicBean> getCirclePicBeans() {
        // A null test rather than an empty test, so a media list that yields no beans still caches
        // an empty list and is not rebuilt.
        if (circlePicBeans == null) {
            ArrayList<CirclePicView.CirclePicBean> beans = new ArrayList<>();
            CirclePicView.CirclePicBean circlePicBean;
            String width, height;
            for (MediaBean bean :
                    media != null ? media : new ArrayList<MediaBean>()) {
                circlePicBean = new CirclePicView.CirclePicBean();
                // The URL is copied whatever its value, even null; only the two size fields are
                // checked before use.
                circlePicBean.setUrl(bean.getImageUrl());
                width = bean.getWidth();
                height = bean.getHeight();
                // Integer.valueOf accepts only whole-number text: a width of 300 sets 300, while
                // 300.5 or 300px throws NumberFormatException out of this getter. A width the
                // check rejects leaves the bean's width unset.
                if (StringCheck.isNotEmpty(width)) {
                    circlePicBean.setWidth(Integer.valueOf(width));

                }
                // Same rule for height, checked on its own, so one size can be set while the other
                // is left unset.
                if (StringCheck.isNotEmpty(height)) {
                    circlePicBean.setHeight(Integer.valueOf(height));
                }
                beans.add(circlePicBean);
            }
            // Assigned only after the loop finishes, so if a size fails to parse the cache stays
            // null and the next call tries again.
            circlePicBeans = beans;
        }

        return circlePicBeans;
    }

    /**
     * fastjson binds this setter to the JSON key MediaTest, not media; Gson ignores this
     * annotation and fills the media field from its own name.
     */
    @JSONField(name = "MediaTest")
    public void setMedia(ArrayList<MediaBean> media) {
        this.media = media;
    }

    public List<String> getTopicNames() {
        return topicNames;
    }

    public void setTopicNames(List<String> topicNames) {
        this.topicNames = topicNames;
    }

    @Override
    public String toString() {
        // fastjson builds the text from the public getters, so this call also runs
        // getHeadImagesList and fills its cache, and an exception from that getter comes out of
        // toString.
        return JSON.toJSONString(this);
    }
}
