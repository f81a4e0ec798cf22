/*
 * Hands a tapped note picture to PostTagActivity for tag display or preview. It passes the author
 * name, head image, post id as a string and linked goods from the note bean captured at bind time.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.circle.bean.NoteEntityData
import com.brasanix.customviews.CirclePicView

class NoteMediaPicClickListener(private val bean: NoteEntityData.ResultBean) : CirclePicView.CirclePicItemListener {

    override fun onCirclePicItemClick(circlePicView: CirclePicView, view: ImageView?, position: Int, circlePicBean: CirclePicView.CirclePicBean) {
        PostTagActivity.openTagsOrPreview(circlePicView, circlePicBean, bean.appUserName, bean.appUserHeadImg, bean.id.toString(), bean.linkGoods)
    }

}
