/*
 * Handles the cover-frame half of a video upload. On success it records the frame URL and measured
 * size in the bean shared with VideoUrlCallback and bumps the shared counter. A failure leaves the
 * counter short of 2, so this video never reaches success.
 */
package com.brasanix.circle.other

import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import kotlin.jvm.internal.Ref

class VideoFrameCallback(private val listener: com.brasanix.circle.other.UploadCallback?,
                         private val count: Ref.IntRef,
                         private val topic: Ref.ObjectRef<ReleaseSubmitTopicBean>, private val widthRef: Ref.IntRef, private val heightRef: Ref.IntRef):com.fensato.www.callback.UploadCallback {
    override fun onProgress(progress: Long, max: Long) {

    }

    override fun onUploadResult(code: Int, url: String?) {
        if (code != 0) {
            listener?.onFailure()
        } else {
            count.element++
            topic.element.imageUrl = url
            topic.element.width = widthRef.element.toString()
            topic.element.height = heightRef.element.toString()
            // Progress is the number of the two uploads finished so far, 1 or 2.
            listener?.onProgress(count.element)
            // 封面图和视频都上传完毕
            if (count.element == 2) {
                // The list is cleared first so it holds exactly this one bean when handed to
                // onSuccess.
                UploadHelper.getUploadedTopics().clear()
                UploadHelper.getUploadedTopics().add(topic.element)
                listener?.onSuccess(UploadHelper.getUploadedTopics())
            }
        }
    }
}
