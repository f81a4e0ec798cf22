/*
 * Relays essay item events from the editor: action code 0 makes the article edit screen refresh
 * its link icons, and other codes do nothing.
 */
package com.brasanix.circle.activity

import com.melreza.editor.element.ActionWeightListener
import com.melreza.editor.element.EssayItem

class ArticleEditTertiaryCallback(private val activity: ArticleEditActivity) : ActionWeightListener {
    override fun onAction(action: Int, item: EssayItem?) {
        if (action == 0) {
            activity.updateLinkIcons()
        }
    }
}
