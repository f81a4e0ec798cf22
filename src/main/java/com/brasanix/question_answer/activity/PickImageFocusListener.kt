/*
 * Ties the pick-image button to editor focus. Gaining focus lets the activity recompute the
 * button, while losing focus sets tag "0" and the unselected icon, which makes
 * EditorToolbarClickListener ignore taps.
 */
package com.brasanix.question_answer.activity

import android.view.View
import android.widget.ImageView
import com.melreza.editor.OnEditorFocusChangeListener
import com.brasanix.question_answer.R

/**
 * 图片选择按钮的焦点状态
 */
internal class PickImageFocusListener(private val activity: AnswerQuestionsActivity) : OnEditorFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.refreshPickImageButton()
        } else {
            activity.findViewById<ImageView>(R.id.btn_pick_image).tag = "0"
            activity.findViewById<ImageView>(R.id.btn_pick_image).setImageResource(R.drawable.article_pic_select)
        }
    }
}
