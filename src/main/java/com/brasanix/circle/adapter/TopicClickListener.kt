/*
 * Routes a topic tap by the adapter's mode. When isSelected is true, the topic object is posted on
 * the default EventBus. Otherwise TopicHomeActivity opens with the topic's name as an extra.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.tools.ClickHelper
import org.greenrobot.eventbus.EventBus

class TopicClickListener(private val adapter: TopicAdapter): ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        // The view's tag must hold the item index as an Int.
        val index = view?.tag  as Int
        val topic = adapter.getItem(index)
        if(adapter.isSelected){
            //发送以选择的数据
            EventBus.getDefault().post(topic)
        }else{
            // Without a view context, nothing opens.
            view?.context?.let {
                it.createIntentBuilder(TopicHomeActivity::class.java)?.apply {
                    this.putIntentExtra(TopicHomeActivity.topicNameKey, topic.topicName)
                    this.start()
                }
            }
        }
    }
}
