/*
 * Implements ImageActionListener with an empty onAction, so editor image actions are ignored.
 */
package com.brasanix.circle.activity

import com.melreza.editor.element.ImageActionListener
import com.melreza.editor.element.ImageItem

object NoOpEditorListener : ImageActionListener {
    override fun onAction(action: Int, imageWeight: ImageItem?) {

    }
}
