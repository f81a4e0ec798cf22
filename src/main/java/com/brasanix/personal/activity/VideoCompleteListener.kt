/*
 * When the tutorial video completes, starts it again through replay(true). It then builds a points
 * request with channel ANDROID, action SAVING_TUTORIAL and the stored user id, and passes it to
 * the activity's requestPoints.
 */
package com.brasanix.personal.activity

import com.android.live.palyer.controller.VideoGuideController
import com.android.live.palyer.player.IjkVideoView
import com.brasanix.personal.R
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

/**
 * 视频播放完成后的回调
 */
class VideoCompleteListener(private val activity: VideoCourseActivity) :
        VideoGuideController.PlayListener {
    override fun onComplete() {
        activity.findViewById<IjkVideoView>(R.id.videoView).replay(true)

        // relationBizId is whatever string AppPrefs holds under userID.
        val params = MapBuilder.buildMap(
                "channelType", "ANDROID",
                "actionCode", "SAVING_TUTORIAL",
                "relationBizId", AppPrefs.getString("userID"))
        activity.requestPoints(params)
    }
}
