/*
 * Delivers the live authority result from LivePresenter.loadAuthority to that presenter's view, if
 * a view is still attached.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.shop.bean.AuthorityData

class AuthorityObserver(private val outer: LivePresenter) : BaseSubscriber<AuthorityData>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        // An error without a message reaches only the base handler, never the view.
        t?.message?.let {
            outer.view()?.onError(it)
        }
    }

    override fun onNext(result: AuthorityData?) {
        outer.view()?.onAuthorityLoaded(result!!)
    }
}
