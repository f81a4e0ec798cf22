/*
 * Shows the home pop window only when the response has a result with a non-null dictValue. Any
 * other response is dropped, and errors go to ErrorHandlingObserver.
 */
package com.brasanix.zimeihui.presenter

import com.fensato.www.bean.HomePopWindowClickBean
import com.brasanix.circle.api.ErrorHandlingObserver

class HomePopSubscriber(private val presenter: HomePresenter) : ErrorHandlingObserver<HomePopWindowClickBean>() {
    override fun onNext(t: HomePopWindowClickBean?) {
        if (t?.result != null && t.result?.dictValue != null) {
            presenter.view()?.showPopWindowClick(t)
        }
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }
}
