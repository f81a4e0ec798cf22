/*
 * Forwards image events from the editor to the article edit screen: action code 0 refreshes its
 * pick-image icon, and other codes do nothing.
 */
package com.brasanix.circle.activity

import com.melreza.editor.element.ImageActionListener
import com.melreza.editor.element.ImageItem

class ArticleEditCallback(private val activity: ArticleEditActivity) : ImageActionListener {
    override fun onAction(action: Int, item: ImageItem?) {
        if (action == 0) {
            activity.updatePickImageIcon()
        }
    }
}
