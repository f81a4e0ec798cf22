/*
 * Glide target that passes each loaded bitmap to ImageCourseActivity.stitchLongImage.
 */
package com.brasanix.personal.activity

import android.graphics.Bitmap
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget

/**
 * 功能描述：图片回调监听
 */

class ImageCourseBitmapTarget(val activity:ImageCourseActivity): SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        // Runs when Glide delivers the decoded bitmap, and the activity does the stitching.
        activity.stitchLongImage(resource)
    }
}
