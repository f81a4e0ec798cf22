/*
 * Singleton post action listener whose onAction ignores every action and item passed to it.
 */
package com.brasanix.question_answer.activity

import com.melreza.editor.element.PostActionListener
import com.melreza.editor.element.PostItem

/** 无操作占位监听 */
internal object NoOpEditorActionListener : PostActionListener {
    override fun onAction(action: Int, item: PostItem?) {}
}
