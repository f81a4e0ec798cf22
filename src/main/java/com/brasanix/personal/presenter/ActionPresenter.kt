/*
 * Starts three requests through the model and gives each one its own subscriber by way of
 * toSubscribe. The requests are the center-info load, a return request tagged with an int type,
 * and a return submission.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.UserCenterRepository
import com.brasanix.personal.mvp.view.CenterView

class ActionPresenter : BasePresenter<UserCenterRepository, CenterView>() {

    fun loadConfig() {
        // The center-info request always goes out with an empty map.
        val map = java.util.HashMap<String, Any>()
        val subscriber = CenterInfoObserver(this)
        toSubscribe(mModel?.loadCenterInfo(map), subscriber)
    }


    /**
     * 提交申请
     * */
    fun loadReturnData(params: Map<String, Any>?, type:Int) {
        // type is not sent to the model. ReturnDataSubscriber keeps it and hands it back to the
        // view with the result.
        val subscriber = ReturnDataSubscriber(this, type)
        toSubscribe(mModel?.createReturn(params), subscriber)
    }

    /**
     * 提交申请订单
     * */
    fun loadByParams(params: Map<String, Any?>) {

        val subscriber = ReturnObserver()

        toSubscribe(mModel?.submitReturn(params), subscriber)
    }

}
