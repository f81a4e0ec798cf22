/*
 * Opens the post tag view for a picture tapped in a CirclePicView, using the adapter item at that
 * position for the poster's name, head image and id.
 */
package com.brasanix.question_answer.adapter

import android.widget.ImageView
import com.brasanix.customviews.CirclePicView
import com.brasanix.question_answer.other.PostTagLauncher

internal class FocusAvatarClickListener(private val adapter: MyFocusQuestionAnswerAdapter) : CirclePicView.CirclePicItemListener {
    override fun onCirclePicItemClick(view: CirclePicView, v: ImageView, position: Int, bean: CirclePicView.CirclePicBean) {
        val item = adapter.items?.get(position)
        // Nothing opens when the adapter has no items list.
        if (item != null) {
            PostTagLauncher().openPostTag(view,bean,item.appUserName,item.appUserHeadImg,item.id.toString())
        }
    }

}
