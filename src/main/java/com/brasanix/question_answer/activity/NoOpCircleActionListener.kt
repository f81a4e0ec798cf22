/*
 * Singleton CircleActionListener whose onAction ignores every action and item passed to it.
 */
package com.brasanix.question_answer.activity

import com.melreza.editor.element.CircleActionListener
import com.melreza.editor.element.CircleItem

object NoOpCircleActionListener : CircleActionListener {

    override fun onAction(action: Int, item: CircleItem) {
    }
}
