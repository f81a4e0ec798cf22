/*
 * Requests personal center info with an empty parameter map and hands the result to
 * UserInfoObserver.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.CenterInfoRepository
import com.brasanix.personal.mvp.view.PersonalCenterView

class UserInfoPresenter : BasePresenter<CenterInfoRepository, PersonalCenterView>() {

    fun loadUserInfo() {
        toSubscribe(mModel?.loadCenterInfo(HashMap()), UserInfoObserver(this))
    }
}
