/*
 * Forwards editor image item actions to the answer screen; only action 0 refreshes the pick-image
 * button, and all other actions are ignored.
 */
package com.brasanix.question_answer.activity

import com.melreza.editor.element.ImageActionListener
import com.melreza.editor.element.ImageItem

/**
 * 编辑器图片项动作
 */
internal class EditorImageActionListener(private val activity: AnswerQuestionsActivity) : ImageActionListener {

    override fun onAction(action: Int, item: ImageItem?) {
        if (action == 0) {
            activity.refreshPickImageButton()
        }
    }
}
