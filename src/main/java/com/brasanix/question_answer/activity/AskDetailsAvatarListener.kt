/*
 * Handles a tap on a CirclePicView item by opening the post tag with the activity's current
 * askBean author name, head image and id. While askBean is null, a tap does nothing.
 */
package com.brasanix.question_answer.activity

import android.widget.ImageView
import com.brasanix.customviews.CirclePicView
import com.brasanix.question_answer.other.PostTagLauncher

internal class AskDetailsAvatarListener(private val activity: AskDetailsActivity) : CirclePicView.CirclePicItemListener {

    override fun onCirclePicItemClick(parent: CirclePicView, v: ImageView?, position: Int, tag: CirclePicView.CirclePicBean) {
        activity.askBean?.let { bean ->
            PostTagLauncher().openPostTag(parent, tag, bean.appUserName, bean.appUserHeadImg, bean.id.toString())
        }
    }
}
