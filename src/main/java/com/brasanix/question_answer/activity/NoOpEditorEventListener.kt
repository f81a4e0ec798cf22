package com.brasanix.question_answer.activity

import com.melreza.editor.element.CircleWeightListener2
import com.melreza.editor.element.TopicInputItem

/**
 * Stateless object that ignores every topic input action, so one instance can be shared.
 */
object NoOpEditorEventListener : CircleWeightListener2 {

    override fun onAction(action: Int, item: TopicInputItem) {
    }
}
