/*
 * Declares callbacks for RecommendedBean posts, tag-based operations, deletion and integral
 * updates, each with a failure counterpart; default bodies are empty.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface PostAnnouncementManageView : BaseView {
    fun onOperationFailed(tag: Int) {}

    /**
     * Receives the bean, the row position and the tag, while onOperationFailed gets only the tag.
     */
    fun onOperationSuccess(t: IntegralBean?, position: Int, tag: Int) {}

    fun onDeleteFailed() {}

    fun onDeleteSuccess(t: JsonObject?, position: Int) {}

    fun onIntegralFailed() {}

    fun onIntegralSuccess(position: Int, t: IntegralBean?) {}

    fun onLoadPostsFailed(t: Throwable?) {}

    fun onLoadPostsSuccess(t: RecommendedBean?) {}
}
