/*
 * Forwards a detail result or an error message from the stream to the presenter's view, after
 * BaseSubscriber's own handling has run; when mView is null, nothing is shown.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.DetailData

class DetailDataSubscriber(val presenter: PagedListPresenter) : BaseSubscriber<DetailData>() {

    override fun onNext(t: DetailData?) {
        super.onNext(t)
        // Requires a non-null item, because the !! throws otherwise.
        presenter.mView?.showDetails(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onError(t?.message!!)
    }
}
