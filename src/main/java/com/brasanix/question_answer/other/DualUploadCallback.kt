/*
 * Handles one of two uploads that fill the same shared bean. A shared counter records successes,
 * and the second success replaces topicBeans with that single bean and reports it. Each failure is
 * reported to the listener without stopping the other upload.
 */
package com.brasanix.question_answer.other

import com.fensato.www.callback.UploadCallback
import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean
import kotlin.jvm.internal.Ref

/**
 * 发布页 上传图片的回调
 * 一起上传图片
 */
class DualUploadCallback(private val listener: ListUploadListener?,
                         private val counter: Ref.IntRef,
                         private val bean: Ref.ObjectRef<ReleaseSubmitTopicBean>,
                         private val widthRef: Int,
                         private val heightRef: Int):UploadCallback {
    override fun onProgress(progress: Long, max: Long) {}

    override fun onUploadResult(code: Int, result: String?) {
        if (code != 0) {
            listener?.onUploadFailed()
        } else {
            counter.element++//成功计数加1
            bean.element.imageUrl = result//图片上传成功后对数据进行赋值
            bean.element.width = widthRef.toString()
            bean.element.height = heightRef.toString()
            listener?.onProgress(counter.element)
            // Only the call that brings the count to 2 publishes. The bean then carries the url
            // and size set by whichever result arrived last.
            if (counter.element == 2) {//两图片都上传成功后再进行回调
                topicBeans.clear()
                topicBeans.add(bean.element)
                listener?.onUploadSuccess(topicBeans)
            }
        }
    }
}
