/*
 * Item click handler for the hot topic list that opens TopicHomeActivity with the topic name of
 * the clicked entry in the fragment's hot adapter.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.activity.TopicHomeActivity
import com.brasanix.circle.bean.RecommendedTopicBean

class RecommendedTopicClickListener(val fragment: PostRecommendedFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Does nothing if the fragment is no longer attached to an activity.
        val activity = fragment.activity ?: return
        val builder = activity.createIntentBuilder(TopicHomeActivity::class.java)
        builder?.apply {
            // Only the topic name is sent; the item at position must be an ImgTopicListBean or the
            // cast throws.
            putIntentExtra(TopicHomeActivity.topicNameKey, (fragment.getHotAdapter().data[position] as RecommendedTopicBean.ResultBean.ImgTopicListBean).topicName)
            start()
        }

    }
}
