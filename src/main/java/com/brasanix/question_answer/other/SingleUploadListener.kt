/*
 * Gets one non-null ReleaseSubmitTopicBean on success, or a failure that carries no cause.
 */
package com.brasanix.question_answer.other

import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean

/**
 * 单张图片上传的结果
 */
interface SingleUploadListener {
    fun onUploadSuccess(releaseSubmitTopicBean: ReleaseSubmitTopicBean)
    fun onUploadFailed()
}
