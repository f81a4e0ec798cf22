package com.brasanix.zimeihui.presenter

import com.google.gson.r
import com.miteria.common.rx.BaseSubscriber

/**
 * Every result is ignored; errors get only the BaseSubscriber handling.
 */
class SilentSubscriber : BaseSubscriber<r>() {
    override fun onNext(t: r?) {

    }
}
