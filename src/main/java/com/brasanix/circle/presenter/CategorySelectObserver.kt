/*
 * Delivers category data for a NoviceMustPresenter to its view; failures reach onError as the
 * throwable's toString text, which is "null" for a null error.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.ZmhSelectCategoryData

class CategorySelectObserver(owner: NoviceMustPresenter) : ErrorHandlingObserver<ZmhSelectCategoryData>() {
    private val owner: NoviceMustPresenter = owner
    override fun onError(e: Throwable?) {
        super.onError(e)
        owner.mView?.onError(e.toString())
    }

    override fun onNext(t: ZmhSelectCategoryData?) {
        owner.mView?.showCategories(t!!)
    }

}
