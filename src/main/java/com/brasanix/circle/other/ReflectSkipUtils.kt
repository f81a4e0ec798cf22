package com.brasanix.circle.other

import com.brasanix.circle.activity.PostTagActivity
import com.brasanix.customviews.CirclePicView

class ReflectSkipUtils {
    /**
     * Forwards to PostTagActivity.openTagsOrPreview with null as the last argument. postId defaults to an
     * empty string.
     */
    fun startPostTagActivity(circlePicView: CirclePicView, circlePicBean: CirclePicView.CirclePicBean,
                             name: String?, icon: String?,
                             postId: String="") {
        PostTagActivity.openTagsOrPreview(circlePicView, circlePicBean, name, icon, postId,
                null)
    }
}
