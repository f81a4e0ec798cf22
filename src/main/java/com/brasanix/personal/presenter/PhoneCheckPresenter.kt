package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.PhoneCheckModel
import com.brasanix.personal.mvp.view.PhoneCheckView

class PhoneCheckPresenter : BasePresenter<PhoneCheckModel, PhoneCheckView>() {

    fun loadOrders(params: Map<String, Any>) {
        toSubscribe(mModel?.loadOrders(params), PhoneCheckCodeSentObserver(this))
    }

    /**
     * Confirmation uses its own observer, so order lists and confirm results reach different view
     * callbacks.
     */
    fun confirmOrder(params: Map<String, Any>) {
        toSubscribe(mModel?.confirmOrder(params), PhoneCheckCodeVerifiedObserver(this))
    }

}
