package com.brasanix.circle.activity

import com.melreza.editor.element.h
import com.melreza.editor.element.k

object NoOpEditorListener : h {
    /**
     * Ignores every action and element it receives.
     */
    override fun a(action: Int, imageWeight: k?) {

    }
}
