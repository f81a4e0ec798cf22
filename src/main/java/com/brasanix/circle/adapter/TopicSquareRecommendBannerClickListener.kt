/*
 * Handles taps on topic-square banner entries. While the banner adapter reports itself selected,
 * the tapped view's tag is posted on the default EventBus. Otherwise the topic home screen opens
 * with the topic name from the TopicBean held in that tag.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.bean.TopicBean
import com.brasanix.tools.SafeClickListener
import org.greenrobot.eventbus.EventBus

class TopicSquareRecommendBannerClickListener(val adapter: TopicSquareRecommendBannerAdapter):SafeClickListener(){
    override fun onClick(v: View?) {
        super.onClick(v)
        if(adapter.isSelected()){
            EventBus.getDefault().post(v?.tag)
        }else if (v != null){
            val context = v.context
            if (context != null) {
                val builder = context.createIntentBuilder(TopicHomeActivity::class.java)
                if (builder != null) {
                    // The view's tag has to be a TopicBean here; any other tag makes the cast
                    // throw ClassCastException.
                    builder.putIntentExtra(TopicHomeActivity.topicNameKey,(v.tag as TopicBean).topicName)
                    builder.start()
                }
            }
        }
    }
}
