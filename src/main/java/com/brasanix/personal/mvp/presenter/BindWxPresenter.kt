/*
 * Loads the BindWXData through BindWxModel and hands either the result or the error text to
 * BindWxView.
 */
package com.brasanix.personal.mvp.presenter

import com.brasanix.personal.entry.BindWXData
import com.brasanix.personal.mvp.model.BindWxModel
import com.brasanix.personal.mvp.view.BindWxView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber

class BindWxPresenter : BasePresenter<BindWxModel, BindWxView>() {

    fun loadData() {
        toSubscribe(mModel?.loadWxKefu(), object : BaseSubscriber<BindWXData>() {
            override fun onNext(t: BindWXData?) {
                mView?.showWxKefuInfo(t)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // Runs after the base handling; a null error still yields the text null, and
                // nothing is shown when mView is null.
                mView?.onError(t.toString())
            }
        })
    }
}
