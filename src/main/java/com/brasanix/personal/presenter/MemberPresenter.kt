/*
 * Loads member info and submits recharge requests through MemberModel; each result goes to its own
 * observer, which calls showMemberInfo or startPayment on the view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.MemberModel
import com.brasanix.personal.mvp.view.MemberView

class MemberPresenter : BasePresenter<MemberModel, MemberView>() {
    fun loadMemberInfo() {
        toSubscribe(mModel?.loadMemberInfo(), MemberInfoObserver(this))
    }

    fun recharge(params: Map<String, Any>) {
        toSubscribe(mModel?.recharge(params), RechargeObserver(this))
    }
}
