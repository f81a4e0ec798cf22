/*
 * Opens the topic home screen for a tapped topic tag, passing the topic id as a string and the
 * topic name.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.bean.QueryHotTopicBean
import com.brasanix.tools.ClickHelper

class TagClickListener(val adapter: TopicTagAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        // The view's tag holds the index into the adapter's tags list; a missing tag, a null list
        // or an out-of-range index throws.
        val tag = view?.tag as Int
        val item = adapter.tags!![tag]
        val intentBuilder = (view.context as AppCompatActivity).createIntentBuilder(TopicHomeActivity::class.java)
        intentBuilder.putIntentExtra(TopicHomeActivity.topicIdKey, item.topicId.toString())
        intentBuilder.putIntentExtra(TopicHomeActivity.topicNameKey, item.topicName)
        intentBuilder.start()
    }
}
