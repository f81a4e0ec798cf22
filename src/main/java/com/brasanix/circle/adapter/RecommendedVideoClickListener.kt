/*
 * Starts VideoPlayActivity for a tapped video in a recommendation row. It passes a two-item list
 * holding the play URL then the cover image URL, the row index read from the video view's tag, and
 * the clicked view.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.brasanix.customviews.CircleVideoView
import com.brasanix.customviews.video.VideoPlayActivity

internal class RecommendedVideoClickListener(private val adapter: RecommendedAdapter) : CircleVideoView.CircleVideoItemListener {
    override fun onCircleVideoItemClick(circleVideoView: CircleVideoView?, clickView: View?, playUrl: String?,
                                        imageUrl: String?) {
        val list = ArrayList<String>()
        list.add(playUrl!!)
        list.add(imageUrl!!)
        VideoPlayActivity.start(adapter.adapterContext as AppCompatActivity,
                list, circleVideoView?.tag as Int, clickView)
    }

}
