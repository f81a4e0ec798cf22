/*
 * Declares, as a Retrofit interface, the requests behind the circle screens: posts and comments,
 * circles and their members, topics, search, live settings and user pages. Each method names a
 * path and a base_type header. Each POST method sends the caller's map as its body, each GET
 * method sends its @Query arguments, and the reply is converted into the declared type. Every
 * method returns an RxJava Flowable except requestSort, which returns an Observable; the request
 * goes out only when the stream is subscribed, and each new subscription sends it again. Several
 * paths back more than one method, so one server reply may be read into different types depending
 * on which method the caller picks.
 */
package com.brasanix.circle.api;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.circle.bean.ArticleSearchBean;
import com.brasanix.circle.bean.AuthorityData;
import com.brasanix.circle.bean.CircleApplyBean;
import com.brasanix.circle.bean.CircleApplySaveBean;
import com.brasanix.circle.bean.CircleListBean;
import com.brasanix.circle.bean.CircleManagerBean;
import com.brasanix.circle.bean.CircleMembersBean;
import com.brasanix.circle.bean.CircleNewMemberBean;
import com.brasanix.circle.bean.CircleSearchListBean;
import com.brasanix.circle.bean.CommendListBean;
import com.brasanix.circle.bean.CommentBean;
import com.brasanix.circle.bean.CommentChildBean;
import com.brasanix.circle.bean.CommentsListDetailBean;
import com.brasanix.circle.bean.CommunityInfoBean;
import com.brasanix.circle.bean.CreateCircleBean;
import com.brasanix.circle.bean.CreateCommunityAuthorityBean;
import com.brasanix.circle.bean.DynamicCommunityNoticeBean;
import com.brasanix.circle.bean.DynamicInfoBean;
import com.brasanix.circle.bean.FollowShopBean;
import com.brasanix.circle.bean.GroupApplyBean;
import com.brasanix.circle.bean.HaoWuBen;
import com.brasanix.circle.bean.HomeFollowAnswerBean;
import com.brasanix.circle.bean.IntegralBean;
import com.brasanix.circle.bean.JoinCommunityBeforeGroupsInfoBean;
import com.brasanix.circle.bean.JoinCommunityNewDynamicInfoBean;
import com.brasanix.circle.bean.LableBean;
import com.brasanix.circle.bean.LatelyQuoteData;
import com.brasanix.circle.bean.ListBaseBean;
import com.brasanix.circle.bean.LiveListBean;
import com.brasanix.circle.bean.LiveSelectCircleBean;
import com.brasanix.circle.bean.NoteEntityData;
import com.brasanix.circle.bean.PageListBaseBean;
import com.brasanix.circle.bean.PersonalDetailsBean;
import com.brasanix.circle.bean.PostMenuItemBean;
import com.brasanix.circle.bean.PostSearchCircleBean;
import com.brasanix.circle.bean.QueryCommunityCategoryBean;
import com.brasanix.circle.bean.QueryInterestInfoToCommunityBean;
import com.brasanix.circle.bean.QuestionBean;
import com.brasanix.circle.bean.RecommendCommunitysBean;
import com.brasanix.circle.bean.RecommendedBean;
import com.brasanix.circle.bean.RecommendedTopicBean;
import com.brasanix.circle.bean.ResultBean;
import com.brasanix.circle.bean.SaveCommentBean;
import com.brasanix.circle.bean.SearchUserListBean;
import com.brasanix.circle.bean.SelectTopicBean;
import com.brasanix.circle.bean.SettingLiveBean;
import com.brasanix.circle.bean.ShopGoodsData;
import com.brasanix.circle.bean.TopicBean;
import com.brasanix.circle.bean.TopicListBean;
import com.brasanix.circle.bean.TopicSearchBean;
import com.brasanix.circle.bean.TopicSearchListBean;
import com.brasanix.circle.bean.TopicSquareBean;
import com.brasanix.circle.bean.TopicTypeBean;
import com.brasanix.circle.bean.WXGroupBean;
import com.brasanix.circle.bean.ZmhSelectCategoryData;
import com.fensato.www.bean.BannerClickBean;
import com.fensato.www.bean.SortBean;
import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The circle area's endpoints (the models' api and CircleApiClient's service). Requests whose maps
 * may hold nulls go as JSON bodies, which leave nulls out.
 */
public interface CircleApi {

    /**
     * Shares its path with getSortList, but returns the raw reply as a fastjson JSONObject inside
     * an Observable, so the caller reads fields by key rather than through SortBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/sort/list")
    Observable<JSONObject> requestSort(@Body Map<String, Object> params);

    /**
     * Same request as requestSort, read into SortBean and delivered as a Flowable.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/sort/list")
    Flowable<SortBean> getSortList(@Body Map<String, Object> params);

    /**
     * getBannerClick and getBanners post to the same banner path and both parse BannerClickBean,
     * so the two differ only in the map each caller passes.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/banner/list")
    Flowable<BannerClickBean> getBannerClick(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/banner/list")
    Flowable<BannerClickBean> getBanners(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/menu")
    Flowable<PostMenuItemBean> getPostMenu(@Body Map<String, Object> params);

    /**
     * A GET with no arguments, so nothing in the request line varies with the caller.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("cmt/api/topic/recommend")
    Flowable<RecommendedTopicBean> getRecommendedTopicList();

    /**
     * Saving a post replies with IntegralBean, the type likeNote, updateNoteFlags,
     * saveFollowStatus, getCommentIntegral, joinCircle and getIntegralDetail also return.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/save")
    Flowable<IntegralBean> savePost(@Body Map<String, Object> params);

    /**
     * getArticleJson and getJsonObject post to the same topic/use path and return fastjson's
     * JSONObject; the Gson JsonObject returned by most other untyped calls is a different class,
     * so the converter in use has to produce this type too, or Retrofit rejects the method when it
     * is first called.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/use")
    Flowable<JSONObject> getArticleJson(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/use")
    Flowable<JSONObject> getJsonObject(@Body Map<String, Object> params);

    /**
     * Read together with saveCircleApply: this one lists entries under community/apply, the other
     * posts to its review path.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/apply/list")
    Flowable<CircleApplyBean> getCircleApply(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/apply/review")
    Flowable<CircleApplySaveBean> saveCircleApply(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/note/like")
    Flowable<IntegralBean> likeNote(@Body Map<String, Object> params);

    /**
     * getRecommendedList, getRecommendedFeed, getFollowPosts, getHomeFeed, getHomeRecommendedList,
     * searchNotes and the other note feeds differ only in path and all parse RecommendedBean, so a
     * change to that bean reaches each of them.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/list")
    Flowable<RecommendedBean> getRecommendedList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/good/list")
    Flowable<RecommendedBean> getRecommendedFeed(@Body Map<String, Object> params);

    /**
     * Its path is community/member/role and its reply an untyped Gson JsonObject, so the caller
     * picks fields out by key.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/member/role")
    Flowable<JsonObject> getCircleDetail(@Body Map<String, Object> params);

    /**
     * The only method here whose base_type header is HTTP_ADDRESS_REST instead of
     * HTTPS_ADDRESS_ZMH_NEW, and the only path without the cmt/api prefix.
     */
    @Headers({"base_type: HTTP_ADDRESS_REST", "ContentType: application/json"})
    @POST("api/common/makeShortUrl")
    Flowable<JsonObject> makeShortUrl(@Body Map<String, Object> params);

    /**
     * collectNote and getCircleInfo send identical requests to the note-collect path with the same
     * return type; which one a caller uses makes no difference to what is sent.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/note/collect")
    Flowable<JsonObject> collectNote(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/note/collect")
    Flowable<JsonObject> getCircleInfo(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/delete")
    Flowable<JsonObject> deleteNote(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/note/share")
    Flowable<JsonObject> shareNote(@Body Map<String, Object> params);

    /**
     * Flag updates reply with IntegralBean, not an untyped object.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/flag/update")
    Flowable<IntegralBean> updateNoteFlags(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/category/list")
    Flowable<RecommendedBean> getDetailRecommendedList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/user/follow")
    Flowable<IntegralBean> saveFollowStatus(@Body Map<String, Object> params);

    /**
     * getCircleFeed, getCircleInfoJson and getReport all post to note/goods/tag and return a Gson
     * JsonObject: one request under three names.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/goods/tag")
    Flowable<JsonObject> getCircleFeed(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/goods/tag")
    Flowable<JsonObject> getCircleInfoJson(@Body Map<String, Object> params);

    /**
     * One of three paged circle lists (recommend, joined, created) typed PageListBaseBean of
     * CircleListBean.ResultBean; getCircleListByType and getCircleListByGroup send this same
     * recommend/page request but read the reply as a plain CircleListBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/recommend/page")
    Flowable<PageListBaseBean<CircleListBean.ResultBean>> getRecommendedCircles(@Body Map<String, Object> params);

    /**
     * Same path and return type as getPageList further down.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/joined/page")
    Flowable<PageListBaseBean<CircleListBean.ResultBean>> getJoinedCircles(@Body Map<String, Object> params);

    /**
     * Same path and return type as getAuthPageList further down.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/created/page")
    Flowable<PageListBaseBean<CircleListBean.ResultBean>> getCreatedCircles(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/leave")
    Flowable<JsonObject> leaveCircle(@Body Map<String, Object> params);

    /**
     * Its path is note/hidden/list; the method on note/follow/list is getHomeRecommendedList.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/hidden/list")
    Flowable<RecommendedBean> getFollowPosts(@Body Map<String, Object> params);

    /**
     * Its path is note/recommend/list, read as RecommendedBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/recommend/list")
    Flowable<RecommendedBean> getHomeFeed(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/user/recommend/list")
    Flowable<CommendListBean> getCommendList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/dynamic/info")
    Flowable<DynamicInfoBean> getDynamicInfo(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/question/follow/list")
    Flowable<HomeFollowAnswerBean> getFollowAnswers(@Body Map<String, Object> params);

    /**
     * Another GET with no arguments.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("cmt/api/shop/follow/list")
    Flowable<FollowShopBean> getFollowShops();

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/user/target/save")
    Flowable<JsonObject> saveUserTarget(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/follow/list")
    Flowable<RecommendedBean> getHomeRecommendedList(@Body Map<String, Object> params);

    /**
     * Its path is note/user/list, parsed like the other note feeds.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/user/list")
    Flowable<RecommendedBean> getRecommendedTopics(@Body Map<String, Object> params);

    /**
     * Reads note search into RecommendedBean; searchCircleList and searchType1List further down
     * use the paged search/note/page path instead.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/search/list")
    Flowable<RecommendedBean> searchNotes(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/mine/list")
    Flowable<CircleListBean> getCircleList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/topic/hot/list")
    Flowable<RecommendedBean> getCircleRecommendedTopics(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/topic/list")
    Flowable<RecommendedBean> getRecommendedPosts(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/detail")
    Flowable<CommunityInfoBean> getCommunityInfo(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/manage/info")
    Flowable<CircleManagerBean> getCircleManager(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/setting/update")
    Flowable<JsonObject> updateCircleSettings(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/group/info")
    Flowable<JsonObject> getGroupInfo(@Body Map<String, Object> params);

    /**
     * appUserid goes into the query string; Retrofit URL-encodes a non-null value, so characters
     * such as spaces or "&" arrive intact, and leaves a null value out of the URL entirely.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("cmt/api/live/authority")
    Flowable<AuthorityData> checkLiveAuthority(@Query("appUserid") String appUserid);

    /**
     * Its path is community/admin/set and its reply an untyped JsonObject.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/admin/set")
    Flowable<JsonObject> getCircleMemberInfo(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/member/list")
    Flowable<CircleMembersBean> getCircleMembers(@Body Map<String, Object> params);

    /**
     * Its path is community/owner/transfer and its reply an untyped JsonObject.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/owner/transfer")
    Flowable<JsonObject> getMemberSettings(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/member/new/list")
    Flowable<CircleNewMemberBean> getCircleNewMembers(@Body Map<String, Object> params);

    /**
     * Circle search on the note side, typed PostSearchCircleBean; getCircleSearchList uses
     * community/search and a different bean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/community/search")
    Flowable<PostSearchCircleBean> searchCircles(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/search")
    Flowable<CircleSearchListBean> getCircleSearchList(@Body Map<String, Object> params);

    /**
     * Its path is note/collect/list, parsed as RecommendedBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/collect/list")
    Flowable<RecommendedBean> getRecommendedUsers(@Body Map<String, Object> params);

    /**
     * Its path is answer/accept, with an untyped reply.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/answer/accept")
    Flowable<JsonObject> getResult(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/detail")
    Flowable<CommentsListDetailBean> getCommentsDetail(@Body Map<String, Object> params);

    /**
     * Third method on note/goods/tag; see getCircleFeed.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/goods/tag")
    Flowable<JsonObject> getReport(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/comment/save")
    Flowable<SaveCommentBean> saveComment(@Body Map<String, Object> params);

    /**
     * getCommentDetail, getCommentList and getReplyList send the same comment/list request and all
     * parse CommentBean; any difference between them lies in the map each caller fills.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/comment/list")
    Flowable<CommentBean> getCommentDetail(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/comment/list")
    Flowable<CommentBean> getCommentList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/comment/list")
    Flowable<CommentBean> getReplyList(@Body Map<String, Object> params);

    /**
     * Child comments come from their own path and bean, separate from comment/list.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/comment/child/list")
    Flowable<CommentChildBean> getChildComments(@Body Map<String, Object> params);

    /**
     * Its path is comment/like, replying with IntegralBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/comment/like")
    Flowable<IntegralBean> getCommentIntegral(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/category/list")
    Flowable<QueryCommunityCategoryBean> queryCommunityCategory(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/recommend/list")
    Flowable<RecommendCommunitysBean> getRecommendCommunitys(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/joined/dynamic")
    Flowable<JoinCommunityNewDynamicInfoBean> getJoinCommunityNewDynamicInfo(@Body Map<String, Object> params);

    /**
     * Its path is note/joined/list, parsed as RecommendedBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/joined/list")
    Flowable<RecommendedBean> getRecommended(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/create/authority")
    Flowable<CreateCommunityAuthorityBean> getCreateCommunityAuthority(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/join")
    Flowable<IntegralBean> joinCircle(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/notice")
    Flowable<DynamicCommunityNoticeBean> getDynamicCommunityNotice(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/group/join/count")
    Flowable<JsonObject> joinGroupIM(@Body Map<String, Object> params);

    /**
     * gId is the only query parameter; Retrofit drops it from the URL when it is null.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("cmt/api/community/group/apply/status")
    Flowable<GroupApplyBean> getGroupApply(@Query("gId") String gId);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/save")
    Flowable<CreateCircleBean> createCircle(@Body Map<String, Object> params);

    /**
     * Same request and return type as getCreatedCircles.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/created/page")
    Flowable<PageListBaseBean<CircleListBean.ResultBean>> getAuthPageList(@Body Map<String, Object> params);

    /**
     * Same request and return type as getJoinedCircles.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/joined/page")
    Flowable<PageListBaseBean<CircleListBean.ResultBean>> getPageList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/goods/review/list")
    Flowable<HaoWuBen> getHaoWuList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/group/list")
    Flowable<JoinCommunityBeforeGroupsInfoBean> getJoinCommunityInfo(@Body Map<String, Object> params);

    /**
     * Its path is community/group/apply, replying with IntegralBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/group/apply")
    Flowable<IntegralBean> getIntegralDetail(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/label/list")
    Flowable<LableBean> fetchLabels(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/live/setting")
    Flowable<SettingLiveBean> getSettingLive(@Body Map<String, Object> params);

    /**
     * Its path is live/setting/save, the write side of getSettingLive's live/setting.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/live/setting/save")
    Flowable<JsonObject> getLiveInfo(@Body Map<String, Object> params);

    /**
     * All three values are Strings sent as the caller formats them: page "2" and limit "20" give
     * page=2&limit=20 in the query string, and a null one is left out.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("cmt/api/novice/list")
    Flowable<NoteEntityData> getNoteEntities(@Query("interestIds") String interestIds, @Query("page") String page, @Query("limit") String limit);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/report")
    Flowable<JsonObject> reportNote(@Body Map<String, Object> params);

    /**
     * Paged question search, typed PageListBaseBean of QuestionBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/search/question")
    Flowable<PageListBaseBean<QuestionBean>> getQuestionList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/search/user")
    Flowable<SearchUserListBean> getSearchUserList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/select/list")
    Flowable<SelectTopicBean> getSelectTopics(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/search")
    Flowable<TopicSearchListBean> getTopicSearchList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/square")
    Flowable<TopicSquareBean> getTopicSquare(@Body Map<String, Object> params);

    /**
     * The only method here whose reply uses the ListBaseBean wrapper.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/category/list")
    Flowable<ListBaseBean<TopicTypeBean>> getTopicTypeList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/wxgroup/list")
    Flowable<WXGroupBean> getWxGroupList(@Body Map<String, Object> params);

    /**
     * getCircleSearch and getCircleQuery both post to community/category/circles and read
     * CircleListBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/category/circles")
    Flowable<CircleListBean> getCircleSearch(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/interest/list")
    Flowable<QueryInterestInfoToCommunityBean> queryInterestInfoToCommunity(@Body Map<String, Object> params);

    /**
     * The only method whose reply uses the ResultBean wrapper, here around one TopicBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/detail")
    Flowable<ResultBean<TopicBean>> getTopicDetail(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/click")
    Flowable<JsonObject> getTopicStatus(@Body Map<String, Object> params);

    /**
     * getTopicList and getTopicQuery send the same topic/list request into TopicListBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/list")
    Flowable<TopicListBean> getTopicList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/list")
    Flowable<TopicListBean> getTopicQuery(@Body Map<String, Object> params);

    /**
     * Paged topics from topic/page; getAlternateTopicPage reads topic/used/page into the same
     * type.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/page")
    Flowable<PageListBaseBean<TopicBean>> getDefaultTopicPage(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/used/page")
    Flowable<PageListBaseBean<TopicBean>> getAlternateTopicPage(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/page/search")
    Flowable<TopicSearchBean> getTopicSearch(@Body Map<String, Object> params);

    /**
     * Its path is topic/used/clear, with an untyped reply.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/used/clear")
    Flowable<JsonObject> getTopicOperation(@Body Map<String, Object> params);

    /**
     * modelFlag is the only query parameter, and it is left out when null.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("cmt/api/novice/category")
    Flowable<ZmhSelectCategoryData> getNoviceCategories(@Query("modelFlag") String modelFlag);

    /**
     * Goods search; each item is read as ShopGoodsData.result.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/search/goods/page")
    Flowable<PageListBaseBean<ShopGoodsData.result>> searchShopList(@Body Map<String, Object> params);

    /**
     * searchCircleList and searchType1List post the same search/note/page request but read its
     * items as PostSearchCircleBean.ResultBean and ArticleSearchBean.ResultBean respectively, so a
     * change in that reply can affect both.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/search/note/page")
    Flowable<PageListBaseBean<PostSearchCircleBean.ResultBean>> searchCircleList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/search/community/page")
    Flowable<PageListBaseBean<CircleSearchListBean.ResultBean>> searchType4List(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/search/note/page")
    Flowable<PageListBaseBean<ArticleSearchBean.ResultBean>> searchType1List(@Body Map<String, Object> params);

    /**
     * Its path is quote/lately/page; getExtraInfo posts to the matching quote/lately/clear.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/quote/lately/page")
    Flowable<PageListBaseBean<LatelyQuoteData>> getCircleFeedList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/quote/lately/clear")
    Flowable<JsonObject> getExtraInfo(@Body Map<String, Object> params);

    /**
     * Recommend page read as CircleListBean, the same request getCircleListByGroup and
     * getRecommendedCircles send.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/recommend/page")
    Flowable<CircleListBean> getCircleListByType(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/recommend/page")
    Flowable<CircleListBean> getCircleListByGroup(@Body Map<String, Object> params);

    /**
     * Same request and return type as getCircleSearch.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/community/category/circles")
    Flowable<CircleListBean> getCircleQuery(@Body Map<String, Object> params);

    /**
     * getFollowResult, getFollowStatus and getFollowInfo post to topic/save, topic/delete and
     * topic/update in that order, each with an untyped JsonObject reply.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/save")
    Flowable<JsonObject> getFollowResult(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/delete")
    Flowable<JsonObject> getFollowStatus(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/topic/update")
    Flowable<JsonObject> getFollowInfo(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/note/notice/list")
    Flowable<RecommendedBean> getNoticeNotes(@Body Map<String, Object> params);

    /**
     * Its path is live/list, typed LiveListBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/live/list")
    Flowable<LiveListBean> getLiveList(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/live/community/list")
    Flowable<LiveSelectCircleBean> getLiveSelectCircle(@Body Map<String, Object> params);

    /**
     * Its path is user/home, typed PersonalDetailsBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/user/home")
    Flowable<PersonalDetailsBean> getPersonalDetails(@Body Map<String, Object> params);

    /**
     * getUserRaw posts to user/black/add and submitUserRaw to user/black/remove; both replies are
     * untyped JsonObject.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/user/black/add")
    Flowable<JsonObject> getUserRaw(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/user/black/remove")
    Flowable<JsonObject> submitUserRaw(@Body Map<String, Object> params);
}
