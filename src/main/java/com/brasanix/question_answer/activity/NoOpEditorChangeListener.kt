package com.brasanix.question_answer.activity

import com.melreza.editor.element.GoodsActionListener2
import com.melreza.editor.element.GoodsInputItem

/**
 * Stateless object that ignores every goods input action, so one instance can be shared.
 */
object NoOpEditorChangeListener : GoodsActionListener2 {

    override fun onAction(action: Int, item: GoodsInputItem) {
    }
}
