package com.brasanix.circle.activity

import com.melreza.editor.element.o
import com.melreza.editor.element.p

/**
 * 编辑器动作监听
 */
class ArticleEditSaveListener constructor(private val activity: ArticleEditActivity): o {
    /**
     * Only action 0 refreshes the link icons. Other actions and the item are ignored.
     */
    override fun a(action: Int, item: p?) {
        when (action) {
            0 -> {
                activity.updateLinkIcons()
            }
        }
    }
}
