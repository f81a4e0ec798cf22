/*
 * Starts full-screen playback for a tapped material video with a list of the play URL and then the
 * cover URL, using the adapter's context as an AppCompatActivity. Null URLs, or a video view tag
 * that is not an Int, make the call throw.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.brasanix.customviews.CircleVideoView
import com.brasanix.customviews.video.VideoPlayActivity

class MaterialVideoClickListener(private val adapter: ZmhMaterialItemAdapter) : CircleVideoView.CircleVideoItemListener {
    override fun onCircleVideoItemClick(circleVideoView: CircleVideoView?, clickView: View?, playUrl: String?, imageUrl: String?) {
        val videos = ArrayList<String>()
        videos.add(playUrl!!)
        videos.add(imageUrl!!)
        VideoPlayActivity.start(ZmhMaterialItemAdapter.contextOf(adapter) as AppCompatActivity, videos, circleVideoView?.tag as Int, clickView)
    }
}
