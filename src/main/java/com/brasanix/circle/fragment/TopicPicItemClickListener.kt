/*
 * Item click handler for the topic picture list: it finds the list adapter in the fragment's view,
 * takes the bean at the clicked position, and starts TopicHomeActivity for a result with that
 * topic's id and name.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.adapter.TopicPicListAdapter
import com.brasanix.circle.bean.TopicListBean
import com.brasanix.customviews.DownRecyclerView

class TopicPicItemClickListener(val fragment: TopicPicListFragment) : TopicPicListAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        // Requires the fragment's view and a TopicPicListAdapter on topicRecyclerView, otherwise
        // the !! or the cast throws.
        val list = fragment.view!!.findViewById<DownRecyclerView>(R.id.topicRecyclerView).adapter as TopicPicListAdapter
        val bean: TopicListBean.ResultBean = list.beans[position] as TopicListBean.ResultBean

        val activity = fragment.context as AppCompatActivity
        activity.createIntentBuilder(TopicHomeActivity::class.java).apply {
            // The id is turned into text, so the topic page receives it as a String.
            putIntentExtra(TopicHomeActivity.topicIdKey, "${bean.id}")
            putIntentExtra(TopicHomeActivity.topicNameKey, bean.topicName)
            // It is started for a result with TopicHomeActivity.requestCode, so the result handler
            // can match that code.
            startForResult(TopicHomeActivity.requestCode)
        }
    }

}
