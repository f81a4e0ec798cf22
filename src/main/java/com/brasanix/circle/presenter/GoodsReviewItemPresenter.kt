/*
 * Builds three NoteView requests: liking a note, loading one note's detail, and loading a page of
 * the note list for a category. Each method puts its parameters in a map and hands the model's
 * stream to toSubscribe with an observer. The like and list observers call back into mView. The
 * detail request uses a CircleStatusObserver, which gets no reference to this presenter.
 */
package com.brasanix.circle.presenter

import android.util.Log
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.IntegralRecommendRepository
import com.brasanix.circle.view.NoteView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class GoodsReviewItemPresenter : BasePresenter<IntegralRecommendRepository, NoteView>() {

    /**
     * 贴子点赞
     * appUserid  String  当前用户id
     * id  String  当前需要点赞的贴子id
     * likeSrc  String  用以标识来源
     */
    fun likeNote(appUserid: String, position: Int, id: String) {
        // likeSrc is always "ANDROID". The liking user comes from the caller's argument, while the
        // other two methods read the stored user id.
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
                // position is captured from the method call, so the view can update the row that
                // was liked.
                mView?.onIntegralUpdated(position, t)
            }
        })

    }

    /**
     * 获取贴子详情数据
     *
     * @param id noteId
     */
    fun loadNote(id: String) {
        val params = MapBuilder.buildMap("userId", AppPrefs.getString("userID"), "id", id)
        // A new CircleStatusObserver is created for each call.
        toSubscribe(mModel?.shareNote(params), CircleStatusObserver())
    }


    /**
     * 查询发现列表数据
     * appUserid  String  用户id
     * modelFlag  String  模块分类id
     * sortType  String   排序方式
     * page  Number 页数
     * interestId  String 兴趣id
     *
     */
    fun loadNoteList(categoryId: String, sortType: String, interestId: String?, page: Int) {
        val params = HashMap<String, Any>()
        params.put("appUserid", AppPrefs.getString("userID"))
        params.put("modelFlag", categoryId)
        // interestId is added only when it is non-null; an empty string is still sent as given.
        interestId?.let {
            // This logs at error level on every filtered request.
            Log.e("queryNoteListByCategory", "interestId = $interestId")
            params.put("interestId", interestId)
        }
        params.put("sortType", sortType)
        params.put("page", page)
        // Each page holds 10 entries, and page is sent unchanged.
        params.put("limit", 10)
        toSubscribe(mModel?.fetchRecommended(params), object : ErrorHandlingObserver<RecommendedBean>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                mView?.onLoadError(throwable)
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: RecommendedBean) {
                super.onNext(t)
                mView?.onRecommendedLoaded(t)
            }


        })
    }

}
