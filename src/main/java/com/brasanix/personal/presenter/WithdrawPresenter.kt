/*
 * Submits withdrawal parameters through the model; WithdrawReturnObserver passes the outcome to
 * WithdrawView.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.WithdrawModel
import com.brasanix.personal.mvp.view.WithdrawView

class WithdrawPresenter : BasePresenter<WithdrawModel, WithdrawView>() {

    fun requestWithdraw(params: Map<String, Any>) {
        toSubscribe(mModel?.submitWithdraw(params), WithdrawReturnObserver(this))
    }
}
