/*
 * Declares the question and answer endpoints as a Retrofit interface, each returning an RxJava
 * Flowable of the parsed reply, so a request runs only once that Flowable is subscribed. GET
 * methods pass their map as query parameters and POST methods send it as the body. Every method
 * sends a base_type header with the same value, and every POST also sends a ContentType header.
 * The keys named in each method's comment are the ones its map should carry, and a null key or
 * value in a QueryMap makes Retrofit fail the call.
 */
package com.brasanix.question_answer.api;

import com.fensato.www.bean.BannerClickBean;
import com.fensato.www.bean.SortBean;
import com.google.gson.JsonObject;
import com.brasanix.question_answer.bean.AnswerAddBean;
import com.brasanix.question_answer.bean.CommentanswerListBean;
import com.brasanix.question_answer.bean.IntegralBean;
import com.brasanix.question_answer.bean.InviteListBean;
import com.brasanix.question_answer.bean.ListItemUnifiedBeans;
import com.brasanix.question_answer.bean.QuestionAddBean;
import com.brasanix.question_answer.bean.StatisticInfoBean;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 问答模块的接口
 */
public interface AnswerApi {

    /** 问答首页的问题列表（page, limit, interestId） */
    @GET("cmt/api/question/list")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<ListItemUnifiedBeans> getUnifiedList(@QueryMap Map<String, Object> map);

    /** 我的提问与回答次数、新邀请与新回答数 */
    @GET("cmt/api/question/statistic")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<StatisticInfoBean> getStatisticInfo(@QueryMap Map<String, Object> map);

    /** 一个模块（modelFlag）下的分类 */
    @GET("cmt/api/category/list")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<SortBean> getSort(@QueryMap Map<String, Object> map);

    /**
     * Reads the banner list under the amn path rather than cmt, with the map sent as query
     * parameters and the reply parsed into BannerClickBean.
     */
    @GET("amn/api/banner/list")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<BannerClickBean> getBannerClick(@QueryMap Map<String, Object> map);

    /** 提问（articleTitle, categoryId, content, media） */
    @POST("cmt/api/question/save")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<QuestionAddBean> addQuestion(@Body Map<String, Object> map);

    /** 修改问题或回答（id 与要改的字段） */
    @POST("cmt/api/question/update")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<String> getText(@Body Map<String, Object> map);

    /** 回答问题（parentId, content, articleExtractContent, media） */
    @POST("cmt/api/answer/save")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<AnswerAddBean> addAnswer(@Body Map<String, Object> map);

    /**
     * Posts the map to the answer delete path; the reply comes back as a plain String rather than
     * a bean, so callers read any result from that text themselves.
     */
    @POST("cmt/api/answer/delete")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<String> getUserText(@Body Map<String, Object> map);

    /** 问题详情（noteId）；已删除的问题 result 为空 */
    @GET("cmt/api/question/detail")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<JsonObject> getMiscRecord(@QueryMap Map<String, Object> map);

    /** 一个问题的回答（noteId, page, limit） */
    @GET("cmt/api/answer/list")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<ListItemUnifiedBeans> getTaskList(@QueryMap Map<String, Object> map);

    /** 关注问题（noteId） */
    @POST("cmt/api/question/attention/save")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<String> getMiscText(@Body Map<String, Object> map);

    /** 取消关注问题（noteId） */
    @POST("cmt/api/question/attention/cancel")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<String> getMiscAlias(@Body Map<String, Object> map);

    /** 我关注的问题（page, limit） */
    @GET("cmt/api/question/attention/list")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<ListItemUnifiedBeans> getRecommendList(@QueryMap Map<String, Object> map);

    /** 我的提问与回答（page, limit） */
    @GET("cmt/api/question/my/list")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<ListItemUnifiedBeans> getUserList(@QueryMap Map<String, Object> map);

    /** 点赞（appUserid, id, likeSrc） */
    @POST("cmt/api/note/like")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<IntegralBean> getPoints(@Body Map<String, Object> map);

    /** 收藏（appUserid, noteId） */
    @POST("cmt/api/note/collect")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<JsonObject> getRecord(@Body Map<String, Object> map);

    /** 记一次分享（id） */
    @POST("cmt/api/note/share")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<JsonObject> getStatus(@Body Map<String, Object> map);

    /** 积分任务（channelType, actionCode, relationBizId） */
    @POST("amn/api/pointsTask/update")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<IntegralBean> pointsTaskTypeUpdate(@Body Map<String, Object> map);

    /** 可邀请回答的人（questionId, nickName, page, limit） */
    @GET("cmt/api/question/invite/users")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<InviteListBean> getInviteList(@QueryMap Map<String, Object> map);

    /** 我关注的人中可邀请回答的（questionId, page, limit） */
    @GET("cmt/api/question/invite/followUsers")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<InviteListBean> getInviteCount(@QueryMap Map<String, Object> map);

    /** 邀请回答（inviter, beInvite, businessType, businessId） */
    @POST("cmt/api/question/invite/save")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<String> getInviteText(@Body Map<String, Object> map);

    /** 邀请我回答的问题（page, limit） */
    @GET("cmt/api/question/invite/list")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<ListItemUnifiedBeans> getArticleList(@QueryMap Map<String, Object> map);

    /** 问答通知（page, limit） */
    @GET("mag/api/message/question/list")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<CommentanswerListBean> getCommentList(@QueryMap Map<String, Object> map);

    /** 把一类消息（msgType）标为已读 */
    @POST("mag/api/message/question/read")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<String> getDetailText(@Body Map<String, Object> map);

    /** 健康百科一个分类下的文章（modelFlag, interestId, sortType, page, limit） */
    @GET("cmt/api/encyclopedia/list")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<ListItemUnifiedBeans> getList(@QueryMap Map<String, Object> map);

    /** 健康百科搜索（content, noteInterestRelationList, page, limit） */
    @POST("cmt/api/encyclopedia/search")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    Flowable<ListItemUnifiedBeans> getHistoryList(@Body Map<String, Object> map);
}
