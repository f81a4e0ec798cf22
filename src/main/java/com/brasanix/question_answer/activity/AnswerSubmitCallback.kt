/*
 * Applies the result of one image upload to its placeholder in the answer editor. On failure it
 * shows a failed status with a message. On success it copies the server's width, height and image
 * URL into the item, shows the local file and clears the status. A null item makes both callbacks
 * do nothing.
 */
package com.brasanix.question_answer.activity

import com.melreza.editor.element.ImageItem
import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean
import com.brasanix.question_answer.other.SingleUploadListener

class AnswerSubmitCallback(
    private val activity: AnswerQuestionsActivity,
    private val editor: ImageItem?,
    private val path: String
) : SingleUploadListener {

    override fun onUploadFailed() {
        editor?.showStatus(true, false, "上传失败")
    }

    override fun onUploadSuccess(releaseSubmitTopicBean: ReleaseSubmitTopicBean) {
        if (activity != null) {
            editor?.let {
                it.width = releaseSubmitTopicBean.width
                it.height = releaseSubmitTopicBean.height
                it.shortPath = releaseSubmitTopicBean.imageUrl
                // The image is drawn from the local path, while shortPath keeps the server URL
                // returned by the upload.
                it.setImage(path)
                it.showStatus(false, false, "")
            }
        }
    }
}
