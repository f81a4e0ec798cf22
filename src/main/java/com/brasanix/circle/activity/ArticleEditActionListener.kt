/*
 * Relays circle item actions to the edit activity: action code 0 calls its updateLinkIcons, and
 * any other code is ignored.
 */
package com.brasanix.circle.activity

import com.melreza.editor.element.CircleActionListener
import com.melreza.editor.element.CircleItem

internal class ArticleEditActionListener(private var activity: ArticleEditActivity): CircleActionListener {
    override fun onAction(action: Int, item: CircleItem?) {
        if (action == 0) {
            activity.updateLinkIcons()
        }
    }
}
