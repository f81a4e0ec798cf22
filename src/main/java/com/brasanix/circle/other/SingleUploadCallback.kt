/*
 * Turns a successful single-image upload URL plus the pre-measured width and height into one
 * ReleaseSubmitTopicBean for the listener.
 */
package com.brasanix.circle.other

import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import kotlin.jvm.internal.Ref

class SingleUploadCallback(private val path: String,
                           private val listener: SingleUploadListener,
                           private val heightRef: Ref.IntRef,
                           private val widthRef: Ref.IntRef):com.fensato.www.callback.UploadCallback {
    override fun onProgress(progress: Long, max: Long) {
    }

    override fun onUploadResult(code: Int, url: String?) {
        synchronized(path) {
            // A nonzero code reports failure whatever the cancel flag says, while a success is
            // dropped whenever UploadHelper's shared cancel flag is set.
            if (code != 0) {
                listener?.onFailure()
            } else if (!UploadHelper.isCancelled()) {
                val releaseSubmitTopicBean = ReleaseSubmitTopicBean()
                releaseSubmitTopicBean.imageUrl = url
                releaseSubmitTopicBean.height = heightRef.element.toString()
                releaseSubmitTopicBean.width = widthRef.element.toString()
                listener?.onSuccess(releaseSubmitTopicBean)
            }
        }
    }
}
