/*
 * Passes the current user's community authority result from LivePresenter.loadAuthority to the
 * view's onAuthorityResult. Errors run the base handling and then onRequestError. The view is read
 * through peekView, so a null view skips the callback.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CreateCommunityAuthorityBean

class CreateAuthorityObserver(private val presenter: LivePresenter) : ErrorHandlingObserver<CreateCommunityAuthorityBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        LivePresenter.peekView(presenter)?.onRequestError(t)
    }

    override fun onNext(t: CreateCommunityAuthorityBean?) {
        LivePresenter.peekView(presenter)?.onAuthorityResult(t)
    }

    override fun onComplete() {
        super.onComplete()
    }
}
