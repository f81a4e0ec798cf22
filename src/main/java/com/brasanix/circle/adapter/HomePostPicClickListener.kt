/*
 * Hands a tapped picture of a home post to PostTagActivity for tag display or preview, passing the
 * post's linked goods but no author name, head image or post id.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.customviews.CirclePicView

class HomePostPicClickListener(private val adapter: HomeIssuePostAdapter) : CirclePicView.CirclePicItemListener{
    override fun onCirclePicItemClick(circlePicView: CirclePicView, view: ImageView?, position: Int, circlePicBean: CirclePicView.CirclePicBean) {
        PostTagActivity.openTagsOrPreview(circlePicView, circlePicBean,"","","", adapter.beans.linkGoods)
    }
}
