/*
 * Forwards editor video item actions to the answer screen; action 0 refreshes the pick-image
 * button and every other action is ignored.
 */
package com.brasanix.question_answer.activity

import com.melreza.editor.element.VideoActionListener
import com.melreza.editor.element.VideoInputItem

/**
 * 编辑器视频项动作
 */
internal class EditorVideoActionListener(private val activity: AnswerQuestionsActivity) : VideoActionListener {

    override fun onAction(action: Int, item: VideoInputItem?) {
        if (action == 0) {
            activity.refreshPickImageButton()
        }
    }
}
