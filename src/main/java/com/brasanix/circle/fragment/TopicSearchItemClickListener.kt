/*
 * Item click handler for topic search results that opens TopicHomeActivity with the id and name of
 * the clicked result, read from the adapter on the fragment's listRecyclerView.
 */
package com.brasanix.circle.fragment

import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.adapter.TopicSearchListAdapter

class TopicSearchItemClickListener(val fragment: TopicSearchListFragment) :TopicSearchListAdapter.OnItemClickListener {


    override fun onItemClick(position: Int) {
        val activity = fragment.context as AppCompatActivity
        activity.createIntentBuilder(TopicHomeActivity::class.java).apply {
            // The adapter is looked up inside the builder block, so the fragment's view must still
            // exist when the builder is applied.
            var adapter = fragment.view!!.findViewById<RecyclerView>(R.id.listRecyclerView).adapter as TopicSearchListAdapter
            putIntentExtra(TopicHomeActivity.topicIdKey, "${adapter.beans[position].id}")
            // The name goes through a string template, so a null topicName would arrive as the
            // text "null".
            putIntentExtra(TopicHomeActivity.topicNameKey, "${adapter.beans[position].topicName}")
            // Unlike the picture list, this page is started without asking for a result.
            start()
        }        }
    }
