package com.brasanix.circle.other

import com.brasanix.circle.bean.ReleaseSubmitTopicBean

/**
 * Follows the upload of several pictures: one progress call per finished picture, then the
 * uploaded pictures in the order they were given, or one failure.
 */
interface UploadCallback {
    fun onFailure()

    fun onProgress(index: Int)

    fun onSuccess(list: ArrayList<ReleaseSubmitTopicBean>?)
}
