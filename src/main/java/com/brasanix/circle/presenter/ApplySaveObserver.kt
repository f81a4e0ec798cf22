/*
 * Hands the result of reviewing one application to the presenter's view, together with the list
 * position and the item reviewed, or calls onSaveError on failure.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleApplyBean
import com.brasanix.circle.bean.CircleApplySaveBean

class ApplySaveObserver(owner: CircleApplyPresenter, position: Int, applyItem: CircleApplyBean.ResultBean)
    : ErrorHandlingObserver<CircleApplySaveBean>() {
    private val owner: CircleApplyPresenter = owner
    private val position: Int = position
    private val applyItem: CircleApplyBean.ResultBean = applyItem
    override fun onError(e: Throwable?) {
        super.onError(e)
        owner.mView?.onSaveError()
    }

    override fun onNext(t: CircleApplySaveBean?) {
        // t is asserted non-null, so a null response throws here instead of reaching the view.
        owner.mView?.onApplyResult(position, applyItem, t!!)
    }
}
