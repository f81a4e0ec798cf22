/*
 * Mirrors the undo manager's state onto the back (undo) and forward (redo) buttons. When an action
 * becomes available, its button gets tag "1" and the highlighted "_s" drawable. When it is
 * unavailable, the button gets tag "0" and the plain drawable. The tag lets other code read the
 * state without asking the undo manager.
 */
package com.brasanix.circle.activity

import android.widget.ImageView
import com.melreza.editor.undo.UndoManager
import com.brasanix.circle.R

class ArticleEditToolbarListener(private val activity: ArticleEditActivity) : UndoManager.UndoListener {
    override fun onUndoStateChanged(isAllow: Boolean) {
        if (isAllow) {
            activity.findViewById<ImageView>(R.id.btn_back).tag = "1"
            activity.findViewById<ImageView>(R.id.btn_back).setImageResource(R.drawable.article_back_s)
        } else {
            activity.findViewById<ImageView>(R.id.btn_back).tag = "0"
            activity.findViewById<ImageView>(R.id.btn_back).setImageResource(R.drawable.article_back)
        }
    }

    override fun onRedoStateChanged(isAllow: Boolean) {
        if (isAllow) {
            activity.findViewById<ImageView>(R.id.btn_goto).tag = "1"
            activity.findViewById<ImageView>(R.id.btn_goto).setImageResource(R.drawable.article_forward_s)
        } else {
            activity.findViewById<ImageView>(R.id.btn_goto).tag = "0"
            activity.findViewById<ImageView>(R.id.btn_goto).setImageResource(R.drawable.article_forward)
        }
    }

}
