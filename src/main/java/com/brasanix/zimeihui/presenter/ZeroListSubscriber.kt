/*
 * Hands the zero list result to the collage view. On error it runs the base handling, then shows
 * the message when there is one.
 */
package com.brasanix.zimeihui.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.zimeihui.entity.collage.ZeroListData

/**
 * 功能: 拼团
 */
class ZeroListSubscriber(private val presenter: CollageListPresenter) : BaseSubscriber<ZeroListData>() {
    override fun onNext(t: ZeroListData?) {
        presenter.view()?.showZeroList(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t!!)
        t.message?.let { presenter.view()?.onError(it) }
    }
}
