/*
 * Screen callbacks for sharing a poster: a JsonObject result, the hosting Activity, a points
 * refresh and a points request built from a map.
 */
package com.brasanix.circle.view

import android.app.Activity
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface SharePosterView : BaseView {
    fun showShortUrlCode(t: JsonObject) {}

    fun getActivity(): Activity = TODO()

    fun refreshPointsView(): Unit = TODO()

    fun requestPoints(map: Map<String, Any?>) {}
}
