/*
 * Loads one page of circles for a given user and passes the result straight to CircleOtherListView
 * through an inline ErrorHandlingObserver.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.model.CircleOtherListRepository
import com.brasanix.circle.view.CircleOtherListView
import com.brasanix.tools.params.MapBuilder

class CirclePresenter : BasePresenter<CircleOtherListRepository, CircleOtherListView>() {
    /**
     * appUserId comes from the caller rather than from AppPrefs, and the page size is 10.
     */
    fun loadCircleList(page: Int, appUserId: String) {
        val params = MapBuilder.buildMap(
                "appUserid", appUserId,
                "page", page,
                "limit", 10
        )
        toSubscribe(mModel?.getCircleList(params), object : ErrorHandlingObserver<CircleListBean>() {
            override fun onError(t: Throwable?) {
                super.onError(t)
                // The base class runs its error handling first, and then the view is told.
                mView?.onCircleListError(t)
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: CircleListBean?) {
                // onCircleListLoaded takes a non-null bean, so the emitted item is asserted
                // non-null before the call.
                mView?.onCircleListLoaded(t!!)
            }

        })
    }
}
