/*
 * Loads one page of circles for selection, sending the current user id from prefs with a page size
 * fixed at 10. SelectCircleListObserver reports the result or an empty state to the view.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.SelectCircleRepository
import com.brasanix.circle.view.SelectCircleView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class SelectCirclePresenter : BasePresenter<SelectCircleRepository, SelectCircleView>() {

    fun loadList(page: Int) {
        val build = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "page", page, "limit", 10)
        toSubscribe(mModel?.getCircleList(build), SelectCircleListObserver(this))
    }
}
