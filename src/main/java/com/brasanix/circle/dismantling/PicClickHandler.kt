/*
 * Handles a tap on a picture in a post header. It opens the tag view or the image preview, passing
 * the author name, avatar, post id and linked goods from the holder's current bean.
 */
package com.brasanix.circle.dismantling

import android.widget.ImageView
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.customviews.CirclePicView

internal class PicClickHandler(private val host: PostHeadHolder) : CirclePicView.CirclePicItemListener {

    override fun onCirclePicItemClick(circlePicView: CirclePicView?, view: ImageView?, index: Int, circlePicBean: CirclePicView.CirclePicBean?) {
        // Nothing happens while the holder has no bean or result. The clicked view and the picture
        // bean must be non-null.
        this.host.bean?.result?.let {
            PostTagActivity.openTagsOrPreview(
                 circlePicView!!,
                    circlePicBean!!,
                    it.appUserName,
                    it.appUserHeadImg,
                    it.id.toString(),
                    it.linkGoods)
        }
    }
}
