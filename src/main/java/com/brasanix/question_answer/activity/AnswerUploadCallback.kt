/*
 * Applies the result of a video upload to its editor item. On failure it marks the item failed
 * with a message. On success it reads the first returned entry, sets the item's size, binds the
 * entry's image and play URLs, and clears the status. Progress events are ignored.
 */
package com.brasanix.question_answer.activity

import com.melreza.editor.element.VideoInputItem
import com.brasanix.question_answer.bean.ReleaseSubmitTopicBean
import com.brasanix.question_answer.other.ListUploadListener

class AnswerUploadCallback(
    private val activity: AnswerQuestionsActivity,
    private val editor: VideoInputItem?
) : ListUploadListener {

    override fun onUploadFailed() {
        editor?.setStatus(true, false, "上传失败")
    }

    override fun onUploadSuccess(list: ArrayList<ReleaseSubmitTopicBean>?) {
        if (activity != null) {
            editor?.let {
                // Expects a non-null list with at least one entry, or this throws; entries after
                // the first are not read.
                list!![0].let { bean ->
                    it.setWidth(bean.width)
                    it.setHeight(bean.height)
                    it.bindMedia(null, bean.imageUrl, bean.playUrl)
                    it.setStatus(false, false, "")
                }
            }
        }
    }

    override fun onProgress(index: Int) {}
}
