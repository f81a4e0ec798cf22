/*
 * Backs a balance list screen by loading the wallet type list, a balance record list and a
 * withdrawal list. Each request is independent and reports to its own view method.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.WalletBalanceData
import com.brasanix.personal.entry.WalletTypeData
import com.brasanix.personal.entry.WithdrawListBean
import com.brasanix.personal.model.BalanceListModel
import com.brasanix.personal.mvp.view.BalanceListView

class WalletPresenter : BasePresenter<BalanceListModel, BalanceListView>() {
    fun getWalletTypes() {
        toSubscribe(mModel?.loadWalletTypes(), object : BaseSubscriber<WalletTypeData>() {
            override fun onNext(t: WalletTypeData?) {
                super.onNext(t)
                mView?.showWalletTypes(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // Every handler here reports t.toString(), so the view sees the exception class
                // name and message, or "null" when t is null.
                mView?.onError(t.toString())
            }
        })
    }

    /**
     * Filter and paging parameters are built by the caller and passed unchanged to the model.
     */
    fun getWalletBalance(params: Map<String, String>) {
        toSubscribe(mModel?.loadWalletBalance(params), object : BaseSubscriber<WalletBalanceData>() {
            override fun onNext(t: WalletBalanceData?) {
                super.onNext(t)
                mView?.showWalletBalance(t!!)
            }
            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.onError(t.toString())
            }
        })
    }

    /**
     * Withdrawals take the same kind of caller-built parameter map as balances but arrive as
     * WithdrawListBean.
     */
    fun getWithdrawList(params: Map<String, String>) {
        toSubscribe(mModel?.loadWithdrawList(params), object : BaseSubscriber<WithdrawListBean>() {
            override fun onNext(t: WithdrawListBean?) {
                super.onNext(t)
                mView?.showWithdrawList(t!!)
            }
            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.onError(t.toString())
            }
        })
    }
}
