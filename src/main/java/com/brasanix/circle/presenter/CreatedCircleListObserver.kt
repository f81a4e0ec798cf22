/*
 * Hands one page of created circles from CommunityPresenter.loadCircleList to the view's
 * created-list callbacks; errors pass through base handling first, and a null view drops the page.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.bean.PageListBaseBean

class CreatedCircleListObserver(private val owner: CommunityPresenter): ErrorHandlingObserver<PageListBaseBean<CircleListBean.ResultBean>>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        CommunityPresenter.viewOf(owner)?.showCreatedError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: PageListBaseBean<CircleListBean.ResultBean>?) {
        CommunityPresenter.viewOf(owner)?.showCreatedList(t)
    }
}
