/*
 * Sends the collage list to the presenter's view. On error it runs the base handling, then shows
 * the error message if there is one.
 */
package com.brasanix.zimeihui.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.zimeihui.entity.collage.CollageListData

/**
 * 功能: 拼团
 */
class CollageListSubscriber(private val presenter: CollageListPresenter) : BaseSubscriber<CollageListData>() {
    override fun onNext(t: CollageListData?) {
        presenter.view()?.showCollageList(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t!!)
        t.message?.let { presenter.view()?.onError(it) }
    }
}
