/*
 * Forwards editor goods-input actions to the article editor: action code 0 makes the activity
 * refresh its link icons, and every other code is ignored.
 */
package com.brasanix.circle.activity

import com.melreza.editor.element.GoodsInputActionListener
import com.melreza.editor.element.GoodsInputItem

/**
 * 编辑器动作监听
 */
class ArticleEditSaveListener constructor(private val activity: ArticleEditActivity): GoodsInputActionListener {
    override fun onAction(action: Int, item: GoodsInputItem?) {
        when (action) {
            0 -> {
                activity.updateLinkIcons()
            }
        }
    }
}
