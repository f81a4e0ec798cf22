/*
 * Relays topic input item actions to the edit activity: only action code 0 calls updateLinkIcons,
 * and other codes do nothing.
 */
package com.brasanix.circle.activity

import com.melreza.editor.element.TopicActionListener
import com.melreza.editor.element.TopicInputItem

internal class ArticleEditEditorListener(var activity: ArticleEditActivity): TopicActionListener {
    override fun onAction(action: Int, item: TopicInputItem?) {
        if (action == 0) {
            activity.updateLinkIcons()
        }
    }
}
