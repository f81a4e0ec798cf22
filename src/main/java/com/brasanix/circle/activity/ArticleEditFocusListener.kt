/*
 * Keeps the article editor's toolbar icons in step with focus on the rich editor. Gaining focus
 * hands off to the activity, which refreshes the image-pick and link icons itself. Losing focus
 * resets the item-link, goods-link and image-pick buttons to tag "0" and their default drawables,
 * the same tag and image pairing used for the undo and redo buttons.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.ImageView
import com.melreza.editor.OnEditorFocusChangeListener
import com.brasanix.circle.R

internal class ArticleEditFocusListener(private val activity: ArticleEditActivity) : OnEditorFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.updatePickImageIcon()
            activity.updateLinkIcons()
        } else {
            // Each view is looked up again on every call rather than cached, so the listener holds
            // no view state of its own.
            activity.findViewById<ImageView>(R.id.btn_select_item).tag = "0"
            activity.findViewById<ImageView>(R.id.btn_select_item).setImageResource(R.drawable.article_link)
            activity.findViewById<ImageView>(R.id.btn_select_good).tag = "0"
            activity.findViewById<ImageView>(R.id.btn_select_good).setImageResource(R.drawable.goods_link)
            activity.findViewById<ImageView>(R.id.btn_pick_image).tag = "0"
            activity.findViewById<ImageView>(R.id.btn_pick_image).setImageResource(R.drawable.article_pic_select)
        }
    }
}
