/*
 * Hands an AuthorityData result, or an error's message, to CircleManagePresenter's view.
 */
package com.brasanix.circle.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.circle.bean.AuthorityData

class AuthoritySubscriber(private val outer: CircleManagePresenter):BaseSubscriber<AuthorityData>(){
    override fun onError(t: Throwable?) {
        super.onError(t)
        // Errors without a message are not forwarded to the view.
        t?.message?.let { outer.mView?.onError(it) }
    }

    override fun onNext(result: AuthorityData?) {
        outer.mView?.handleAuthority(result!!)
    }
}
