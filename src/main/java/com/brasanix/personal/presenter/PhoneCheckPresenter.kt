package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.PhoneCheckModel
import com.brasanix.personal.mvp.view.PhoneCheckView

class PhoneCheckPresenter : BasePresenter<PhoneCheckModel, PhoneCheckView>() {

    fun sendCode(params: Map<String, Any>) {
        toSubscribe(mModel?.sendCode(params), PhoneCheckCodeSentObserver(this))
    }

    /**
     * Confirmation uses its own observer, so sent codes and check results reach different view
     * callbacks.
     */
    fun checkCode(params: Map<String, Any>) {
        toSubscribe(mModel?.checkCode(params), PhoneCheckCodeVerifiedObserver(this))
    }

}
