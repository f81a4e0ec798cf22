/*
 * Handles the result of one image in a batch started by UploadHelper.uploadImages. Every instance
 * locks the same class object, so results arriving together update the shared list and cancel flag
 * one at a time. The callback that brings the list size up to total sorts it by tag and reports
 * success, and the first failure sets the cancel flag and reports failure.
 */
package com.brasanix.circle.other

import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import kotlin.jvm.internal.Ref

class MultiUploadCallback(private val path: String,
                          private val listener: com.brasanix.circle.other.UploadCallback?,
                          private val heightRef: Ref.IntRef,
                          private val widthRef: Ref.IntRef,
                          private val index: Int, private val total: Int):com.fensato.www.callback.UploadCallback {
    override fun onProgress(progress: Long, max: Long) {

    }

    override fun onUploadResult(code: Int, url: String?) {
        synchronized<Unit>(MultiUploadCallback::class.java) {
            // Once cancelled, later failures and successes are both ignored, so onFailure fires at
            // most once per batch and onSuccess never follows it.
            if (code != 0 && !UploadHelper.isCancelled()) {
                UploadHelper.setIsCancelled(true)
                listener?.onFailure()
            } else if (!UploadHelper.isCancelled()) {
                val releaseSubmitTopicBean = ReleaseSubmitTopicBean()
                releaseSubmitTopicBean.imageUrl = url
                releaseSubmitTopicBean.height = heightRef.element.toString()
                releaseSubmitTopicBean.width = widthRef.element.toString()
                // The index becomes the tag so the final sort restores the input order, e.g. tags
                // arriving as 2, 0, 1 end as 0, 1, 2.
                releaseSubmitTopicBean.tag = index.toString()
                UploadHelper.getUploadedTopics().add(releaseSubmitTopicBean)
                listener?.onProgress(UploadHelper.getUploadedTopics().size)
                if (total == UploadHelper.getUploadedTopics().size) {
                    UploadHelper.getUploadedTopics().sortWith(TagComparator)
                    listener?.onSuccess(UploadHelper.getUploadedTopics())
                }
            }
        }
    }
}
