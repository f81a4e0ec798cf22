/*
 * Loads the community categories and passes them to CommunityCategoryView, sending any failure to
 * onLoadError.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.QueryCommunityCategoryBean
import com.brasanix.circle.model.CommunityCategoryRepository
import com.brasanix.circle.view.CommunityCategoryView
import com.brasanix.tools.params.MapBuilder

class CategoryPresenter : BasePresenter<CommunityCategoryRepository, CommunityCategoryView>() {

    /**
     * 加载分类数据
     */
    fun loadCategories() {
        // The sort order is always "asc"; callers have no way to ask for another order.
        val params = MapBuilder.buildMap("sortType", "asc")
        toSubscribe(mModel?.getCommunityCategories(params), object : ErrorHandlingObserver<QueryCommunityCategoryBean>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                mView?.onLoadError(throwable)
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: QueryCommunityCategoryBean) {
                // Nothing is shown if mView is null when the result arrives.
                mView?.showCategories(t)
            }


        })
    }

}
