/*
 * Opens the post-tag screen when a picture in a CirclePicView is tapped. It looks up the adapter
 * item at the tapped index and passes the item's user name, head image and id (as text) to
 * PostTagLauncher; a null item does nothing.
 */
package com.brasanix.question_answer.adapter

import android.widget.ImageView
import com.brasanix.customviews.CirclePicView
import com.brasanix.question_answer.other.PostTagLauncher

internal class AskDetailsAvatarListener(private val adapter: AskDetailsAdapter) : CirclePicView.CirclePicItemListener {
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
