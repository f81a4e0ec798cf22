/*
 * On a tap, after the SafeClickListener base handling, starts TopicSearchActivity from
 * SelectTopicActivity with no extras and no request for a result.
 */
package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.tools.SafeClickListener

internal class SelectTopicSearchClickListener constructor(private val activity: SelectTopicActivity): SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        activity.createIntentBuilder(TopicSearchActivity::class.java).start()
    }
}
