/*
 * Re-checks whether the release button should be enabled after every title edit; the before and
 * during change callbacks do nothing.
 */
package com.brasanix.question_answer.activity

import android.text.Editable
import android.text.TextWatcher

/**
 * 标题输入变化时重新判断能否发布
 */
class TitleTextWatcher(private val activity: PostQuestionsActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        activity.updateReleaseButton()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }
}
