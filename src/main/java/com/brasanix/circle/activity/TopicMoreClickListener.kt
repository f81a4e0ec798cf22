package com.brasanix.circle.activity

import android.view.View

import com.fensato.www.utils.createIntentBuilder
import com.brasanix.tools.SafeClickListener

class TopicMoreClickListener(private val activity: TopicSquareActivity) : SafeClickListener() {
    override fun onClick(view: View) {
        // The base SafeClickListener.onClick runs first. The current selection is then forwarded
        // under selectedKey.
        super.onClick(view)
        createIntentBuilder(activity, TopicMoreActivity::class.java)
            .putBundleParam(TopicSquareActivity.selectedKey, activity.selected)
            .start()
    }
}
