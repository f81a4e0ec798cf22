/*
 * Keeps the undo and redo toolbar icons in step with the editor's undo manager. Each callback sets
 * its button's tag to "1" and the highlighted drawable when the action is allowed, or to "0" and
 * the plain drawable when it is not. The tag therefore always mirrors the last state reported for
 * that button.
 */
package com.brasanix.question_answer.activity

import android.widget.ImageView
import com.melreza.editor.undo.UndoManager
import com.brasanix.question_answer.R

/**
 * 编辑器撤销/重做状态
 */
class EditorToolStateListener(private val activity: AnswerQuestionsActivity) : UndoManager.UndoListener {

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
