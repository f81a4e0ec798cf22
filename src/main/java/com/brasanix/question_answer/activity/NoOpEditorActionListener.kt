package com.brasanix.question_answer.activity

import com.melreza.editor.element.a_2
import com.melreza.editor.element.b_2

/** 无操作占位监听 */
internal object NoOpEditorActionListener : a_2 {
    /**
     * Accepts every action and does nothing, for callers that require a listener.
     */
    override fun a(action: Int, item: b_2?) {}
}
