/*
 * Passes a PersonalDetailsBean from a FollowPresenter request to the view's showPersonalDetails.
 * On failure it runs base error handling before handing the throwable to onLoadError.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.PersonalDetailsBean

class PersonalDetailsObserver(val presenter:FollowPresenter):ErrorHandlingObserver<PersonalDetailsBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter?.mView?.onLoadError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: PersonalDetailsBean?) {
        presenter?.mView?.showPersonalDetails(t)
    }
}
