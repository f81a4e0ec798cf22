package com.brasanix.question_answer.activity

import com.melreza.editor.element.v
import com.melreza.editor.element.x

/**
 * 编辑器视频项动作
 */
internal class EditorVideoActionListener(private val activity: AnswerQuestionsActivity) : v {

    override fun a(action: Int, item: x?) {
        // Only action 0 refreshes the picker state; other actions are ignored.
        if (action == 0) {
            activity.refreshPickImageStatic()
        }
    }
}
