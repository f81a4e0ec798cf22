/*
 * Requests the user's points from MyPointsModel and subscribes MyPointsObserver, which shows the
 * result on this presenter's view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.MyPointsModel
import com.brasanix.personal.mvp.view.MyPointsView

class MyPointsPresenter : BasePresenter<MyPointsModel, MyPointsView>() {
    fun loadMyPoints() {
        toSubscribe(mModel?.loadMyPoints(), MyPointsObserver(this))
    }
}
