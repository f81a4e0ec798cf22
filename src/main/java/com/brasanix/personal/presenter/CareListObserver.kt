/*
 * Reusable subscriber that hands a loaded follow list to the view of the given MyFansPresenter, or
 * its error message on failure.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.MyCareData

class CareListObserver (private val presenter: MyFansPresenter):BaseSubscriber<MyCareData> (){
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onError(t?.message!!)
    }

    override fun onNext(t: MyCareData?) {
        presenter.mView?.showCareList(t!!)
    }

}
