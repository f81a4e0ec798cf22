/*
 * Loads the wallet summary and, separately, its returns data. The two requests are independent,
 * each with its own subscriber, so they can be called in any order and each drives its own view
 * method.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.MyWalletData
import com.zallalin.shop.bean.ReturnData
import com.brasanix.personal.model.MyWalletModel
import com.brasanix.personal.mvp.view.MyWalletView

class MyWalletPresenter :BasePresenter<MyWalletModel,MyWalletView>() {
    fun getMyWallet(){
        toSubscribe(mModel?.loadMyWallet(), object : BaseSubscriber<MyWalletData>() {
            override fun onNext(t: MyWalletData?) {
                super.onNext(t)
                mView?.showMyWallet(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // Both handlers in this file report an error to the view only when it has a
                // message.
                if (t?.message != null) {
                    mView?.onError(t.message!!)
                }
            }
        })
    }
    /**
     * Returns arrive as ReturnData and go to showWalletReturns, apart from the summary shown by
     * showMyWallet.
     */
    fun getWalletReturns(){
        toSubscribe(mModel?.loadWalletReturns(), object : BaseSubscriber<ReturnData>() {
            override fun onNext(t: ReturnData?) {
                super.onNext(t)
                mView?.showWalletReturns(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                if (t?.message != null) {
                    mView?.onError(t.message!!)
                }
            }
        })
    }

}
