/*
 * Handles the video-file half of a video upload, storing the play URL in the bean shared with
 * VideoFrameCallback; whichever callback finishes second publishes the bean.
 */
package com.brasanix.circle.other

import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import kotlin.jvm.internal.Ref

class VideoUrlCallback(private val listener: com.brasanix.circle.other.UploadCallback?,
                       private val count: Ref.IntRef,
                       private val topic: Ref.ObjectRef<ReleaseSubmitTopicBean>):com.fensato.www.callback.UploadCallback {
    override fun onProgress(progress: Long, max: Long) {
    }

    override fun onUploadResult(code: Int, url: String?) {
        // A failure leaves count below 2, so onSuccess is never called for this video after either
        // upload fails.
        if (code != 0) {
            listener?.onFailure()
        } else {
            count.element++
            topic.element.playUrl = url
            listener?.onProgress(count.element)
            // 封面图和视频都上传完毕
            if (count.element == 2) {
                UploadHelper.getUploadedTopics().clear()
                UploadHelper.getUploadedTopics().add(topic.element)
                listener?.onSuccess(UploadHelper.getUploadedTopics())
            }
        }
    }
}
