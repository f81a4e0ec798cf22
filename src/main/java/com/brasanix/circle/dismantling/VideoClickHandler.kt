/*
 * Opens the video player when a video in a post header is tapped, handing it the clicked view.
 */
package com.brasanix.circle.dismantling

import android.app.Activity
import android.view.View
import com.brasanix.customviews.CircleVideoView
import com.brasanix.customviews.video.VideoPlayActivity

internal class VideoClickHandler(private val host: PostHeadHolder) : CircleVideoView.CircleVideoItemListener {
    override fun onCircleVideoItemClick(circleVideoView: CircleVideoView?, clickView: View?, playUrl: String?, imageUrl: String?) {
        val urls = ArrayList<String>()
        // The play URL comes first and the cover image URL second, so start index 0 plays the
        // video. Both URLs must be non-null.
        urls.add(playUrl!!)
        urls.add(imageUrl!!)
        VideoPlayActivity.start(host.context as Activity?, urls, 0,clickView)
    }
}
