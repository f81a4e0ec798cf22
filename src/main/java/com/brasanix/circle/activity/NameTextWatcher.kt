package com.brasanix.circle.activity

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the name field of the create-circle and topic screens, and the text of a new post: each
 * change checks again whether the screen may submit.
 */
class NameTextWatcher(private val activity: Activity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (activity) {
            is CreateCircleActivity -> activity.updateSubmitButton()
            is CreateAndUpdateTopicActivity -> activity.updateSubmitState()
            is PostReleaseActivity -> activity.updateReleaseButton()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
