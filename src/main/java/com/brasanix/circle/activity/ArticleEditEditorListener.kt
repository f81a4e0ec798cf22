package com.brasanix.circle.activity

import com.melreza.editor.element.CircleWeightListener2
import com.melreza.editor.element.TopicInputItem

internal class ArticleEditEditorListener(var activity: ArticleEditActivity): CircleWeightListener2 {
    override fun onAction(action: Int, item: TopicInputItem?) {
        // Only action 0 refreshes the link icons; other actions are ignored.
        if (action == 0) {
            activity.updateLinkIcons()
        }
    }
}
