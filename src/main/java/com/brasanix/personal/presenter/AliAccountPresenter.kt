/*
 * Starts three Alipay account requests through the model. Each request has its own observer, so
 * info, withdrawal and binding results reach separate view callbacks.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.AliAccountModel
import com.brasanix.personal.mvp.view.AliAccountView

class AliAccountPresenter : BasePresenter<AliAccountModel, AliAccountView>() {

    fun loadAliAccount() {
        toSubscribe(mModel?.loadAliPayInfo(), AliPayInfoObserver(this))
    }

    fun withdrawToAli(params: Map<String, Any>) {
        toSubscribe(mModel?.withdrawToAli(params), AliWithdrawObserver(this))
    }

    /**
     * The account string goes to the model unchanged.
     */
    fun bindAli(txAliAccount: String) {
        toSubscribe(mModel?.bindAliAccount(txAliAccount), BindAliObserver(this))
    }
}
