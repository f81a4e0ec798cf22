/*
 * Hands a FollowShopBean result to the NoteActionPresenter's view with onShopSuccess, and a
 * request failure to onShopError after the base class's onError; a missing view skips both calls.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.FollowShopBean

class FollowShopObserver(owner : NoteActionPresenter) : ErrorHandlingObserver<FollowShopBean>(){

    private val mPresenter: NoteActionPresenter = owner

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.onShopError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: FollowShopBean?) {
        mPresenter.mView?.onShopSuccess(t)
    }

}
