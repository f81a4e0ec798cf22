/*
 * Relays post item events from the editor: action code 0 makes the article edit screen refresh its
 * link icons, and other codes do nothing.
 */
package com.brasanix.circle.activity

import com.melreza.editor.element.PostActionListener
import com.melreza.editor.element.PostItem

class ArticleEditQuaternaryCallback(private val activity: ArticleEditActivity) : PostActionListener {
    override fun onAction(action: Int, item: PostItem?) {
        if (action == 0) {
            activity.updateLinkIcons()
        }
    }
}
