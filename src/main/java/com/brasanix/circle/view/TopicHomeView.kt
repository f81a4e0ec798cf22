/*
 * Three screen callbacks, empty by default: a load failure with its Throwable, a ResultBean of
 * TopicBean that may be null, and binding one string into a BindViewHolder at a position.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.ResultBean
import com.brasanix.circle.bean.TopicBean
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface TopicHomeView : BaseView {
    fun onLoadError(t: Throwable?) {}

    fun showTopic(t: ResultBean<TopicBean>?) {}

    fun convertItem(holder: BindViewHolder, position: Int, s: String) {}
}
