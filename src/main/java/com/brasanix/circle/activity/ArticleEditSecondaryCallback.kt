/*
 * Relays video input events from the editor to the article edit screen: action code 0 refreshes
 * its pick-image icon, and other codes do nothing.
 */
package com.brasanix.circle.activity

import com.melreza.editor.element.VideoActionListener
import com.melreza.editor.element.VideoInputItem

class ArticleEditSecondaryCallback(private val activity: ArticleEditActivity) : VideoActionListener {
    override fun onAction(action: Int, item: VideoInputItem?) {
        if (action == 0) {
            activity.updatePickImageIcon()
        }
    }
}
