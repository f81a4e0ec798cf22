/*
 * Singleton weight action listener whose onAction ignores every action and essay item given.
 */
package com.brasanix.question_answer.activity

import com.melreza.editor.element.ActionWeightListener
import com.melreza.editor.element.EssayItem

/** 无操作占位监听 */
internal object NoOpImageActionListener : ActionWeightListener {
    override fun onAction(action: Int, item: EssayItem?) {}
}
