/*
 * Shows the followed-anchor list on CarePresenter's view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.CareLiveData

class CareLiveObserver(private val presenter: CarePresenter) : BaseSubscriber<CareLiveData>() {
    override fun onNext(t: CareLiveData?) {
        super.onNext(t)
        presenter.mView?.showCareList(t!!)
    }


    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        // Any failure shows this fixed text; the throwable's own message is not used.
        presenter.mView?.onError("数据异常")
    }
}
