/*
 * Submits a content report for the current user through CircleJsonRepository, and the result is
 * handled by a CircleStatusObserver that is built without any reference to this presenter.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleJsonRepository
import com.brasanix.circle.view.CircleListView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import java.util.HashMap

class ContentReportPresenter : BasePresenter<CircleJsonRepository, CircleListView>(){

    fun submitContentReport(contentId : String,goodsCode : String,type : String,position : String,image : String){
        val map = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "contentId", contentId, "goodsCode", goodsCode, "type", type) as HashMap
        // position and image are optional: an empty string leaves the key out of the request,
        // while contentId, goodsCode and type are always sent.
        if(!TextUtils.isEmpty(position)){
            map["position"] = position
        }
        if(!TextUtils.isEmpty(image)){
            map["image"] = image
        }
        toSubscribe(mModel?.fetchCircleInfoJson(map), CircleStatusObserver())
    }

}
