/*
 * Tracks a multi-file upload: progress by index, then one list of results or a failure.
 */
package com.brasanix.question_answer.other

import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean

/**
 * 多张图片（或视频与封面）上传的进度与结果
 */
interface ListUploadListener {
    fun onProgress(index: Int)
    /**
     * The list may be null.
     */
    fun onUploadSuccess(list: ArrayList<ReleaseSubmitTopicBean>?)
    fun onUploadFailed()
}
