/*
 * Accepts ReturnData without reporting anything: received values are dropped, errors go only to
 * the base handler, and no view is involved.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.ReturnData

class ReturnObserver : BaseSubscriber<ReturnData>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
    }

    override fun onNext(t: ReturnData?) {
    }
}
