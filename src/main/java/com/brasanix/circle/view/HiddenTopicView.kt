/*
 * Declares callbacks for RecommendedBean pages, per-row IntegralBean and JsonObject results and
 * tag-based actions, all with empty default bodies.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface HiddenTopicView : BaseView {
    fun onItemAction(tag: Int) {}

    /**
     * The tag arrives together with the bean and position; onItemAction gets the tag alone.
     */
    fun onHideCancelled(t: IntegralBean?, position: Int, tag: Int) {}

    fun onEmptyAction() {}

    fun onUpdateTotal(position: Int, t: IntegralBean?) {}

    fun onNoop() {}

    fun handleRoleResponse(t: JsonObject?, position: Int) {}

    fun onError5(t: Throwable) {}

    fun onDataLoaded(t: RecommendedBean?) {}
}
