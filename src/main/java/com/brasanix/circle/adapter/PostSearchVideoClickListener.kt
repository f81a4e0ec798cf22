/*
 * Plays a tapped video by starting VideoPlayActivity with the play URL and cover image URL, the
 * position taken from the video view's tag, and the clicked view.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.brasanix.customviews.CircleVideoView
import com.brasanix.customviews.video.VideoPlayActivity

class PostSearchVideoClickListener(private val adapter: PostSearchCircleAdapter) : CircleVideoView.CircleVideoItemListener{
    override fun onCircleVideoItemClick(circleVideoView: CircleVideoView?, clickView: View?, playUrl: String?, imageUrl: String?) {

        // The list order is the play URL, then the image URL. Either one being null makes the !!
        // throw.
        val urlArray = arrayListOf(playUrl!!, imageUrl!!)
        VideoPlayActivity.start(adapter.context as AppCompatActivity, urlArray,circleVideoView?.tag as Int,clickView)
    }

}
