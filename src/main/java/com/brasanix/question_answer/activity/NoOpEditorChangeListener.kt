/*
 * Singleton GoodsInputActionListener whose onAction ignores every action and input item passed to
 * it.
 */
package com.brasanix.question_answer.activity

import com.melreza.editor.element.GoodsInputActionListener
import com.melreza.editor.element.GoodsInputItem

object NoOpEditorChangeListener : GoodsInputActionListener {

    override fun onAction(action: Int, item: GoodsInputItem) {
    }
}
