/*
 * Relays goods item actions to the edit activity: action code 0 calls updateLinkIcons, and any
 * other code is dropped.
 */
package com.brasanix.circle.activity

import com.melreza.editor.element.GoodsActionListener
import com.melreza.editor.element.GoodsItem

internal class ArticleEditListener(var activity: ArticleEditActivity): GoodsActionListener {
    override fun onAction(action: Int, item: GoodsItem?) {
        if (action == 0) {
            activity.updateLinkIcons()
        }
    }
}
