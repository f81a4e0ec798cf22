/*
 * Requests the label list for the user stored under the userID preference from LabelModel, and
 * LabelObserver passes the result or the error back to this presenter's view.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.LabelModel
import com.brasanix.circle.view.LabelView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class LabelPresenter : BasePresenter<LabelModel,LabelView>() {

    fun loadLabels(){
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"))
        toSubscribe(mModel?.getLabels(params), LabelObserver(this))
    }

}
