/*
 * Reacts to a tap on one picture of a CirclePicView by fetching the invitation item at that index.
 * It hands PostTagLauncher the view, the picture bean, and the item's user name, head image and id
 * as a string; nothing happens without an item.
 */
package com.brasanix.question_answer.adapter

import android.widget.ImageView
import com.brasanix.customviews.CirclePicView
import com.brasanix.question_answer.other.PostTagLauncher

internal class InvitationAvatarListener(private val adapter: InvitationAdapter) : CirclePicView.CirclePicItemListener {
    override fun onCirclePicItemClick(circlePicView: CirclePicView, view: ImageView, index: Int, circlePicBean: CirclePicView.CirclePicBean) {
        val data = adapter.items?.get(index)
        data?.let {
            PostTagLauncher().openPostTag(
                    circlePicView,
                    circlePicBean,
                    data.getAppUserName(),
                    data.getAppUserHeadImg(),
                    data.getId().toString())
        }
    }
}
