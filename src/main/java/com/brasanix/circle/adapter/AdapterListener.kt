/*
 * Opens the topic list screen for the topic type stored in the clicked view's tag. It forwards the
 * adapter's selection state and the type's category id as bundle parameters.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.TopicMoreActivity
import com.brasanix.circle.activity.TopicSquareActivity
import com.brasanix.circle.bean.TopicTypeBean
import com.brasanix.tools.ClickHelper

class AdapterListener(private val adapter: TopicSquareTypeItemAdapter): ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        // The tag must hold a TopicTypeBean; any other value, or a null tag, makes this cast
        // throw.
        val type = view?.tag as TopicTypeBean

        view?.context?.let {
            val intentBuilder = it.createIntentBuilder(TopicMoreActivity::class.java)
            intentBuilder?.putBundleParam(TopicSquareActivity.key, adapter.isSelected())
            intentBuilder?.putBundleParam("typeId", type.categoryId)
            intentBuilder?.start()
        }
    }
}
