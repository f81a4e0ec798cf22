package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.bean.PageListBaseBean

/**
 * Same shape as CreatedCircleListObserver but routes to the community list callbacks; a null view drops
 * the page.
 */
class JoinedCircleListObserver(private val owner: CommunityPresenter): ErrorHandlingObserver<PageListBaseBean<CircleListBean.ResultBean>>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        CommunityPresenter.viewOf(owner)?.showJoinedError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: PageListBaseBean<CircleListBean.ResultBean>?) {
        CommunityPresenter.viewOf(owner)?.showJoinedList(t)
    }
}
