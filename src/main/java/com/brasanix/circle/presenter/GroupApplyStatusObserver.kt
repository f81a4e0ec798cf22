/*
 * Handles the group application status lookup for GroupPresenter. Success forwards the bean's
 * result applyStatus to the view's onLoginStatus. Failure dismisses the loading indicator, shows a
 * fixed toast and logs under the DaLongIM tag.
 */
package com.brasanix.circle.presenter

import com.miteria.common.utils.LogUtils
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.GroupApplyBean
import com.zallalin.mitao.network.net.http.ToastUtils

class GroupApplyStatusObserver(val presenter: GroupPresenter) : ErrorHandlingObserver<GroupApplyBean>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter?.mView?.dismissLoading()
        ToastUtils.show("网络异常")
        LogUtils.verboseWithTag("DaLongIM", "获取群审核状态失败")
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: GroupApplyBean?) {
        LogUtils.verboseWithTag("DaLongIM", "获取群审核状态成功")
        presenter?.mView?.onLoginStatus(t?.result?.applyStatus!!)
    }
}
