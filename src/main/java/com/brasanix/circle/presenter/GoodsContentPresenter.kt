/*
 * Sends one content submission through the model's fetchCircleFeed request, using the stored user
 * ID and the given content ID, goods code and type. The result goes to a CircleStatusObserver that
 * holds no reference to this presenter.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleFeedRepository
import com.brasanix.circle.view.GoodsContentView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class GoodsContentPresenter : BasePresenter<CircleFeedRepository, GoodsContentView>() {

    fun submitContent(contentId: String, goodsCode: String, type: String, position: String = "", image: String = "") {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "contentId", contentId,
                "goodsCode", goodsCode,
                "type", type
        ) as HashMap<String, Any>
        // The optional position and image are added only when non-empty.
        if (!TextUtils.isEmpty(position)) {
            params["position"] = position
        }
        if (!TextUtils.isEmpty(image)) {
            params["image"] = image
        }
        toSubscribe(mModel?.fetchCircleFeed(params), CircleStatusObserver())
    }

}
