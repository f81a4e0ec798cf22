/*
 * Feeds personal center info into PersonalCenterView for UserInfoPresenter. Any failure is logged
 * and turned into loginError.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.brasanix.personal.entry.CenterInfoData

class UserInfoObserver(private val presenter: UserInfoPresenter) : BaseSubscriber<CenterInfoData>() {

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        LogUtils.verboseWithTag("Xiaobo", "失败")
        presenter.mView?.loginError()
    }

    override fun onNext(t: CenterInfoData?) {

        // A null result is passed on as it is, without !!.
        presenter.mView?.showUserInfo(t)
    }
}
