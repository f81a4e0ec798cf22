/*
 * Singleton GoodsActionListener whose onAction ignores every action and goods item passed to it.
 */
package com.brasanix.question_answer.activity

import com.melreza.editor.element.GoodsActionListener
import com.melreza.editor.element.GoodsItem

object NoOpEditorCallbackListener : GoodsActionListener {

    override fun onAction(action: Int, item: GoodsItem) {
    }
}
