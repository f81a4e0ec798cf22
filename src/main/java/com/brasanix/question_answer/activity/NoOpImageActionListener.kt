package com.brasanix.question_answer.activity

import com.melreza.editor.element.m
import com.melreza.editor.element.n

/** 无操作占位监听 */
internal object NoOpImageActionListener : m {
    /**
     * Accepts every action and does nothing, for callers that require a listener.
     */
    override fun a(action: Int, item: n?) {}
}
