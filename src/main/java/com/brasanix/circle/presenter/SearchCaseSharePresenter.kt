/*
 * Builds the OperationView requests for one post or list: loading a post's detail, liking it,
 * following or unfollowing its author, deleting it, and loading a page of recommended items for a
 * draft. Every method puts its parameters in a map and passes the model's stream to toSubscribe.
 * Like, follow and recommend results go to mView through inline observers, and any row indices are
 * captured from the call. The detail and delete requests use separately defined observers:
 * CircleStatusObserver gets no presenter, and OperationObserver gets this presenter and the
 * position.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.SearchCaseShareRepository
import com.brasanix.circle.view.OperationView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class SearchCaseSharePresenter : BasePresenter<SearchCaseShareRepository, OperationView>() {

    /**
     * 获取贴子信息
     */
    fun loadPost(id: String) {
        // The user is sent under "userId" here, while the like and delete requests use
        // "appUserid".
        val params = MapBuilder.buildMap("userId", AppPrefs.getString("userID"), "id", id)
        toSubscribe(mModel?.shareNote(params), CircleStatusObserver())
    }


    /**
     * 点赞操作
     */
    fun likePost(appUserid: String, position: Int, id: String) {
        // The liking user is the caller's argument, not the stored user id, and likeSrc is always
        // "ANDROID".
        val params = MapBuilder.buildMap("appUserid", appUserid, "id", id, "likeSrc", "ANDROID")
        toSubscribe(mModel?.likeNote(params), object : ErrorHandlingObserver<IntegralBean>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                mView?.onLikeError()
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: IntegralBean) {
                super.onNext(t)
                // position is the one given to likePost, so the view updates the row that was
                // liked.
                mView?.onIntegralUpdated(position, t)
            }

        })

    }

    /**
     * 关注、取消关注
     * @param starUserid  String 被关注人ID
     * @param isCancel  String 是否取消关注
     */
    fun followUser(starUserid: String, isCancel: String, fatherPosition: Int, position: Int) {
        // The stored user is always the follower. isCancel is sent as the caller's string without
        // any checks.
        val params = MapBuilder.buildMap("starUserid", starUserid, "followerUserid", AppPrefs.getString("userID"),
                "isCancel", isCancel)
        toSubscribe(mModel?.saveFollowStatus(params), object : ErrorHandlingObserver<IntegralBean>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                // Both indices are passed back unchanged on failure as well as on success, so the
                // view can find the same item either way.
                mView?.showOperationFailed(throwable, fatherPosition, position)
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: IntegralBean) {
                mView?.onFollowToggled(t, fatherPosition, position)
            }

        })
    }

    /**
     * 删除贴子
     * appUserid  String  当前用户id
     * noteId  String  当前需要一处贴子id
     */
    fun deletePost(noteId: String, position: Int) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "noteId", noteId)
        // The observer keeps the position so the view can act on the deleted row.
        toSubscribe(mModel?.getCircleDetail(params), OperationObserver(this, position))
    }

    /**
     * 获取相关推荐兴趣列表
     * content 当前文章内容 String
     * noteInterestRelationList 已被选中的兴趣ID List Number
     * isRecommend 推荐类型 Number
     * page 起始页码 Number
     * userId 用户ID String
     * limit 每页记录数 Number
     */
    fun publishPost(content: String, page: Int, noteInterestRelationList: IntArray) {
        // The IntArray is put into the map as it is. isRecommend is always 1 and each page holds
        // 10 entries, so only content, page and the selected ids change between calls.
        val params = MapBuilder.buildMap("content", content, "noteInterestRelationList", noteInterestRelationList,
                "userId", AppPrefs.getString("userID"), "isRecommend", 1, "page", page, "limit", 10) as HashMap<String, Any>
        toSubscribe(mModel?.getRecommendedTopics(params), object : ErrorHandlingObserver<RecommendedBean>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                mView?.onLoadError(throwable)

            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: RecommendedBean) {
                super.onNext(t)
                // A null mView at delivery time drops the page.
                mView?.onRecommendedLoaded(t)
            }

        })
    }

}
