/*
 * Starts VideoPlayActivity for a video tapped in a CircleFrgContentAdapter post, passing both
 * URLs, the view's Int tag and the clicked view.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.brasanix.customviews.CircleVideoView
import com.brasanix.customviews.video.VideoPlayActivity

internal class CircleFrgVideoClickListener(private val adapter: CircleFrgContentAdapter) : CircleVideoView.CircleVideoItemListener {
    override fun onCircleVideoItemClick(circleVideoView: CircleVideoView?, clickView: View?, playUrl: String?, imageUrl: String?) {
        // The list holds the play URL first and the image URL second; a null for either one
        // throws.
        val list = ArrayList<String>()
        list.add(playUrl!!)
        list.add(imageUrl!!)
        VideoPlayActivity.start(adapter.context as AppCompatActivity, list, circleVideoView?.tag as Int, clickView)
    }
}
