/*
 * Sends exchange parameters to the model and lets ExchangeReturnObserver pass the outcome to the
 * ExchangeView.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.ExchangeModel
import com.brasanix.personal.mvp.view.ExchangeView

class ExchangePresenter : BasePresenter<ExchangeModel, ExchangeView>() {

    fun exchange(params: Map<String, Any>) {
        toSubscribe(mModel?.submitExchange(params), ExchangeReturnObserver(this))
    }
}
