/*
 * Opens full-screen video playback when a video inside a post recommendation item is tapped.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.brasanix.customviews.CircleVideoView
import com.brasanix.customviews.video.VideoPlayActivity

internal class PostVideoClickListener(private val adapter: PostRecommendedItemAdapter) : CircleVideoView.CircleVideoItemListener {
    override fun onCircleVideoItemClick(circleVideoView: CircleVideoView?, clickView: View?, playUrl: String?, imageUrl: String?) {
        // The list holds the play URL at index 0 and the image URL at index 1; both must be
        // non-null for the !! checks.
        val list = ArrayList<String>()
        list.add(playUrl!!)
        list.add(imageUrl!!)
        // The video view's tag must hold an Int position, and context2 must be an
        // AppCompatActivity.
        VideoPlayActivity.start(adapter.context2 as AppCompatActivity, list, circleVideoView?.getTag() as Int, clickView);
    }
}
