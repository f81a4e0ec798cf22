package com.brasanix.circle.adapter

import android.widget.ImageView
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.customviews.CirclePicView

/**
 * A picture of a recommended circle owner's row opens the viewer, labelled with that owner.
 */
class PicClickListener(private val adapter: AllCircleMainAdapter) : CirclePicView.CirclePicItemListener {
    override fun onCirclePicItemClick(parent: CirclePicView, view: ImageView?, position: Int, circlePicBean: CirclePicView.CirclePicBean) {
        val bean = adapter.beans[parent.currentPosition]
        PostTagActivity.openTagsOrPreview(parent, circlePicBean, bean.nickName, bean.headImgUrl)
    }
}
