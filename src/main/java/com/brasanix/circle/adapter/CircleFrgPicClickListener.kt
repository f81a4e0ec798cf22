/*
 * Opens the tag or preview screen for an image tapped in a CircleFrgContentAdapter post, passing
 * along the post's author name, avatar, id and linked goods.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.customviews.CirclePicView

internal class CircleFrgPicClickListener(private val adapter: CircleFrgContentAdapter) : CirclePicView.CirclePicItemListener {
    override fun onCirclePicItemClick(circlePicView: CirclePicView?, view: ImageView?, position: Int, circlePicBean: CirclePicView.CirclePicBean?) {
        // The row index is taken from circlePicView.currentPosition, not from position; a null view
        // throws.
        val resultBean = adapter.beans?.get(circlePicView!!.currentPosition)
        // If beans is null or holds null at that index, the tap does nothing.
        if (resultBean != null) {
            PostTagActivity.openTagsOrPreview(circlePicView!!, circlePicBean!!, resultBean.appUserName, resultBean.appUserHeadImg, "${resultBean.id}", resultBean.linkGoods)
        }
    }
}
