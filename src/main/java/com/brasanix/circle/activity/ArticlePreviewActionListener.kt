/*
 * Handles actions on circle items in the article preview screen; only action code 1 does anything,
 * opening the circle details screen with the circle's id.
 */
package com.brasanix.circle.activity

import com.fensato.www.utils.createIntentBuilder
import com.melreza.editor.element.CircleActionListener
import com.melreza.editor.element.CircleItem

class ArticlePreviewActionListener(private val activity: ArticlePreviewActivity) : CircleActionListener {
    override fun onAction(action: Int, circleItem: CircleItem?) {
        //点击圈子，进入圈子详情
        if (action == 1) {
            // The item is asserted non-null, so action 1 with a null item throws.
            val bean = circleItem!!.circle
            val builder = activity.createIntentBuilder(CircleDetailsActivity::class.java)
            builder.putIntentExtra(CircleDetailsActivity.circleIdKey, bean.id)
            builder.start()
        }
    }
}
