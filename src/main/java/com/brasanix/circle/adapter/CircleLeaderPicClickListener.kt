/*
 * Logs a click event and then opens the tapped picture of a recommended circle leader, passing
 * along the leader's nickname and avatar. The leader is chosen by the picture view's
 * currentPosition, not by the position of the tapped picture.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.customviews.CirclePicView

class CircleLeaderPicClickListener(val adapter: RecommendedCircleLeaderAdapter) : CirclePicView.CirclePicItemListener {
    override fun onCirclePicItemClick(parent: CirclePicView, view: ImageView, position: Int, circlePicBean: CirclePicView.CirclePicBean) {
        Tracker.trackClick(parent.context.getString(R.string.HomePushPage_view_push_group_master_picture))
        // A null beans list leaves resultBean null, so nothing is opened.
        val resultBean = adapter.beans?.get(parent.currentPosition)
        resultBean?.run {
            PostTagActivity.openTagsOrPreview(parent, circlePicBean, this.nickName, this.headImgUrl)
        }
    }
}
