/*
 * Loads the detail of one wallet balance entry or of one withdrawal, both keyed by orderId, and
 * sends either one to the view's showDetail.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.WalletBalanceDetailData
import com.brasanix.personal.entry.WithdrawDetailData
import com.brasanix.personal.model.WalletDetailModel
import com.brasanix.personal.mvp.view.WalletDetailView

class WalletDetailPresenter : BasePresenter<WalletDetailModel, WalletDetailView>() {
    fun getWalletDetail(orderId: String) {
        // showDetail is called with WalletBalanceDetailData here and with WithdrawDetailData
        // below, so the view accepts both types.
        toSubscribe(mModel?.loadWalletDetail(orderId), object : BaseSubscriber<WalletBalanceDetailData>() {
            override fun onNext(t: WalletBalanceDetailData?) {
                super.onNext(t)
                mView?.showDetail(t!!)
            }
            override fun onError(t: Throwable?) {
                super.onError(t)
                // toString() keeps the exception class in the text and gives "null" when t is
                // null, so the view always gets a string.
                mView?.onError(t.toString())
            }
        })
    }

    fun getWithdrawDetail(orderId: String) {
        toSubscribe(mModel?.loadWithdrawDetail(orderId), object : BaseSubscriber<WithdrawDetailData>() {
            override fun onNext(t: WithdrawDetailData?) {
                super.onNext(t)
                mView?.showDetail(t!!)
            }
            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.onError(t.toString())
            }
        })
    }

}
