/*
 * Opens the video player for an article-preview video when the action is 1, passing the video path
 * then the cover image path; other actions do nothing.
 */
package com.brasanix.circle.activity

import com.melreza.editor.element.VideoActionListener
import com.melreza.editor.element.VideoInputItem
import com.brasanix.customviews.video.VideoPlayActivity

internal class ArticlePreviewVideoListener(private val activity: ArticlePreviewActivity) : VideoActionListener {

    override fun onAction(action: Int, videoWeight: VideoInputItem) {
        if (action == 1) {
            // The player gets a two-item list and starts at index 0, the video path.
            val paths = ArrayList<String>()
            paths.add(videoWeight.videoPath)
            paths.add(videoWeight.imagePath)
            VideoPlayActivity.start(activity, paths, 0, true)
        }
    }
}
