package com.brasanix.question_answer.activity

import com.melreza.editor.element.h
import com.melreza.editor.element.k

/**
 * 编辑器图片项动作
 */
internal class EditorImageActionListener(private val activity: AnswerQuestionsActivity) : h {

    override fun a(action: Int, item: k?) {
        // Only action 0 refreshes the picker state; other actions are ignored.
        if (action == 0) {
            activity.refreshPickImageStatic()
        }
    }
}
