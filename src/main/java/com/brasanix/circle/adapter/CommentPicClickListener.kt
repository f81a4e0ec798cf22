/*
 * Opens tags or a preview for a tapped picture in the comment list, using the comment's author
 * name and avatar.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.circle.bean.CommentBean
import com.brasanix.customviews.CirclePicView

class CommentPicClickListener(private val adapter: CommentAdapter): CirclePicView.CirclePicItemListener {
    override fun onCirclePicItemClick(view: CirclePicView?, imgView: ImageView?, position: Int, item: CirclePicView.CirclePicBean?) {
        // The row is found through the picture view's currentPosition, and its item must be a
        // CommentBean.ResultBean; the view and item are asserted non-null.
        val info = adapter.itemAdapter.items[view!!.currentPosition] as CommentBean.ResultBean
        PostTagActivity.openTagsOrPreview(view, item!!, info.nickName, info.headImgUrl)
    }
}
