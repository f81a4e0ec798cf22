/*
 * Handles pictures the same way as the untracked note listener, but first reports a "ViewPicture"
 * click through the analytics tracker. It then hands the picture and the note's author name, head
 * image, post id and linked goods to PostTagActivity.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.circle.bean.NoteEntityData
import com.brasanix.customviews.CirclePicView

class TrackedNoteMediaPicClickListener(private val bean: NoteEntityData.ResultBean) : CirclePicView.CirclePicItemListener {

    override fun onCirclePicItemClick(circlePicView: CirclePicView, view: ImageView?, position: Int, circlePicBean: CirclePicView.CirclePicBean) {
        //自定义方法
        Tracker.trackClick("ViewPicture")
        PostTagActivity.openTagsOrPreview(circlePicView, circlePicBean, bean.appUserName, bean.appUserHeadImg, bean.id.toString(), bean.linkGoods)
    }

}
