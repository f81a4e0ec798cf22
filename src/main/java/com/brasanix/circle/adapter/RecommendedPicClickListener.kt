/*
 * Handles taps on a picture in a recommended item's CirclePicView: it records a click with
 * Tracker, then opens PostTagActivity's tag or preview view for the tapped picture, with the
 * owning item's nickname and avatar URL.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.customviews.CirclePicView

class RecommendedPicClickListener(private val adapter: RecommendedCircleMainItemAdapter) : CirclePicView.CirclePicItemListener {

    override fun onCirclePicItemClick(circlePicView: CirclePicView, view: ImageView, position: Int, circlePicBean: CirclePicView.CirclePicBean) {
        // The click is tracked before the bean lookup, so it is recorded even when nothing opens.
        Tracker.trackClick(circlePicView.context.getString(R.string.HomePushPage_view_push_group_master_picture))
        // beans is indexed by circlePicView.currentPosition, not by position. If beans is null, nothing
        // opens.
        val item: CommendListBean.ResultBean? = if (adapter.beans != null) adapter.beans!![circlePicView.currentPosition] else null
        if (item != null) {
            PostTagActivity.openTagsOrPreview(circlePicView, circlePicBean, item.nickName, item.headImgUrl)
        }
    }
}
