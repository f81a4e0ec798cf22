/*
 * Starts the collage list, zero list and group identification requests through CollageModel. Each
 * request gets its own subscriber, which holds this presenter and pushes results to its
 * CollageListView through view().
 */
package com.brasanix.zimeihui.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.zimeihui.contract.CollageListView
import com.brasanix.zimeihui.model.CollageModel

/**
 * 功能:  拼团
 */
class CollageListPresenter : BasePresenter<CollageModel, CollageListView>() {

    // gives the subscribers access to the protected view
    internal fun view(): CollageListView? = mView

    fun loadCollageList(params: Map<String, Any>) {
        toSubscribe(mModel?.getCollageList(params), CollageListSubscriber(this))
    }

    fun loadZeroList(params: String?) {
        toSubscribe(mModel?.getZeroList(params), ZeroListSubscriber(this))
    }

    fun loadJsonResult(params: Map<String, Any>) {
        toSubscribe(mModel?.identifyGroup(params), JsonObjectSubscriber(this))
    }
}
