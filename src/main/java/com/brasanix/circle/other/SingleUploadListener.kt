package com.brasanix.circle.other

import com.brasanix.circle.bean.ReleaseSubmitTopicBean

/**
 * Follows the upload of one picture.
 */
interface SingleUploadListener {
    fun onFailure()

    fun onSuccess(releaseSubmitTopicBean: ReleaseSubmitTopicBean)
}
