/*
 * Singleton TopicActionListener whose onAction ignores every action and topic input item passed to
 * it.
 */
package com.brasanix.question_answer.activity

import com.melreza.editor.element.TopicActionListener
import com.melreza.editor.element.TopicInputItem

object NoOpEditorEventListener : TopicActionListener {

    override fun onAction(action: Int, item: TopicInputItem) {
    }
}
