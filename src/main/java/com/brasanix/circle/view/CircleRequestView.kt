/*
 * Callbacks for a request flow: loading and empty states, plus pending, success and failure
 * outcomes that each receive a possibly null Gson JsonObject.
 */
package com.brasanix.circle.view

import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

interface CircleRequestView : BaseView {
    fun showRequestLoading()
    fun hideRequestLoading()
    fun showRequestPending(result: JsonObject?)
    fun showRequestSuccess(result: JsonObject?)
    fun showRequestFailure(result: JsonObject?)
    fun showRequestEmpty()
}
