package com.brasanix.circle.activity

import android.view.View

import com.fensato.www.utils.createIntentBuilder
import com.brasanix.tools.ClickHelper.SafeClickListener

class TopicMoreClickListener(private val activity: TopicSquareActivity) : SafeClickListener() {
    override fun onClick(view: View?) {
        // The base SafeClickListener.onClick runs first. The current selection is then forwarded
        // under TopicSquareActivity.key.
        super.onClick(view)
        activity.createIntentBuilder(TopicMoreActivity::class.java)
            .putBundleParam(TopicSquareActivity.key, activity.selected)
            .start()
    }
}
