package com.brasanix.personal.adapter

import android.widget.ImageView
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.customviews.CirclePicView
import com.brasanix.personal.entry.CommentBean

class CommentPicClickListener (private val adapter: CommentAdapter): CirclePicView.CirclePicItemListener{

    override fun onCirclePicItemClick(
        view: CirclePicView,
        item: ImageView,
        position: Int,
        picObject: CirclePicView.CirclePicBean
    ) {
        // The comment comes from the picture view's currentPosition; position is the picture's own
        // index and is not used here.
        val bean = adapter.items[view.currentPosition] as CommentBean
        // The commenter's nickname and avatar go with the picture.
        PostTagActivity.openTagsOrPreview(view,picObject,
            bean.nickName, bean.headImgUrl)
    }
}
