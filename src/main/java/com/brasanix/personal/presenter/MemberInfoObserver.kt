/*
 * Shows member info on MemberPresenter's view when it arrives; on failure, after the base handler
 * runs, onError is called only if the throwable has a message.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.MemberInfoData

class MemberInfoObserver(private val outer: MemberPresenter) : BaseSubscriber<MemberInfoData>() {
    override fun onNext(t: MemberInfoData?) {
        super.onNext(t)
        outer.mView?.showMemberInfo(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        t?.message?.let { outer.mView?.onError(it) }
    }
}
