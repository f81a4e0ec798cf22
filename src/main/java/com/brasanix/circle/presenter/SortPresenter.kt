/*
 * Loads the list of sort categories with a fixed filter and passes the bean to SortView. Errors
 * are turned into a string for the view.
 */
package com.brasanix.circle.presenter

import com.fensato.www.bean.SortBean
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.model.SortRepository
import com.brasanix.circle.view.SortView
import com.brasanix.tools.params.MapBuilder

class SortPresenter : BasePresenter<SortRepository, SortView>() {
    fun loadSortList() {
        val params = MapBuilder.buildMap(
                "modelFlag", "QUANZI"
        ) as HashMap<String, Any>
        toSubscribe(mModel?.fetchSortList(params), object : ErrorHandlingObserver<SortBean>() {
            override fun onError(t: Throwable?) {
                super.onError(t)
                // Kotlin's toString on a nullable value returns "null" when it is null, so the
                // view always receives a string.
                mView?.onError(t.toString())
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: SortBean?) {
                mView?.onSortLoaded(t)
            }

        })
    }
}
